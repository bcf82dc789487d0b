/*
 * Token that never reports cancellation and ignores any cancellation listener, so a location
 * request given it runs until it completes or fails.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

class LocationCancellationToken extends CancellationToken {
    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
        return this;
    }

    @Override
    public final boolean isCancellationRequested() {
        return false;
    }
}
