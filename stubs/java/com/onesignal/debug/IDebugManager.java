// Stand-in for the OneSignal SDK (com.onesignal.debug.IDebugManager), which is not served.
package com.onesignal.debug;

public interface IDebugManager {
    void setLogLevel(LogLevel logLevel);
}
