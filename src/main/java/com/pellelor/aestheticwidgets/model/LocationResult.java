/*
 * Location callback; onLocationFound receives {latitude, longitude} in that order.
 */
package com.pellelor.aestheticwidgets.model;

public interface LocationResult {
    void onLocationFound(double[] latLong);

    void onLocationUnavailable();
}
