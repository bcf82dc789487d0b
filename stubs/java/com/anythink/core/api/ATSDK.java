// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATSDK), which is not served.
// Only the calls the app makes; the stand-in serves no ads, so setup does nothing.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    /**
     * The stand-in has no test device, so the callback is never called.
     */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }

    public static void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {
    }
}
