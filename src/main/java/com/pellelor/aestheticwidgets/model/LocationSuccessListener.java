/*
 * Handles a successful current-location task for LocationUtils, producing one callback unless the
 * timeout has already reported.
 */
package com.pellelor.aestheticwidgets.model;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LocationSuccessListener implements OnSuccessListener {
    public final LocationUtils utils;

    LocationSuccessListener(LocationUtils utils) {
        this.utils = utils;
    }

    @Override
    public final void onSuccess(Object obj) {
        Location location = (Location) obj;
        LocationUtils utils = this.utils;
        // After the timeout has fired, the result is dropped, because the callback already
        // received onLocationUnavailable.
        if (!utils.timedOut) {
            utils.handler.removeCallbacks(utils.timeoutTask);
            // The task can succeed with a null location, and that is reported as unavailable.
            if (location == null) {
                LocationResult locationResult = utils.callback;
                if (locationResult != null) {
                    locationResult.onLocationUnavailable();
                }
            } else {
                double[] latlong = new double[]{location.getLatitude(), location.getLongitude()};
                // When OtherUtils.isZeroValue holds for both latitude and longitude, the fix is
                // reported as unavailable instead of found.
                if(OtherUtils.isZeroValue(latlong[0]) && OtherUtils.isZeroValue(latlong[1])){
                    LocationResult locationResult = utils.callback;
                    if (locationResult != null) {
                        locationResult.onLocationUnavailable();
                    }
                    return;
                }

                LocationResult locationCallback = utils.callback;
                if (locationCallback != null) {
                    locationCallback.onLocationFound(latlong);
                }
            }
        }
    }
}
