/*
 * Handles a failed current-location task for LocationUtils.
 */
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
        // As on the success path, timedOut is checked here.
        utils.handler.removeCallbacks(utils.timeoutTask);
        if (utils.timedOut)
            return;
        LocationResult locationCallback = utils.callback;

        if (locationCallback != null)
            locationCallback.onLocationUnavailable();
    }
}
