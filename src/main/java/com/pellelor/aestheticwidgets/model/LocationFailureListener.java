package com.pellelor.aestheticwidgets.model;

import com.google.android.gms.tasks.OnFailureListener;

class LocationFailureListener implements OnFailureListener {
    public final LocationUtils utils;

    LocationFailureListener(LocationUtils utils) {
        this.utils = utils;
    }

    @Override
    public final void onFailure(Exception e) {
        LocationUtils utils = this.utils;
        // Unlike the success path, timedOut is not checked here.
        utils.handler.removeCallbacks(utils.timeoutTask);
        LocationResult locationCallback = utils.callback;

        if (locationCallback != null)
            locationCallback.onLocationUnavailable();
    }
}
