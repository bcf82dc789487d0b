package com.pellelor.aestheticwidgets.model;

import com.google.android.gms.tasks.CancellationToken;

class LocationCancellationToken extends CancellationToken {
    @Override
    public final CancellationToken a() {
        return this;
    }
}
