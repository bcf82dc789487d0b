// Stand-in for play-services-location (com.google.android.gms.location.Priority), which is not served.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
