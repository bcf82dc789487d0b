// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.DeviceInfoCallback), which is not served.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
