// Stand-in for the OneSignal SDK (com.onesignal.debug.LogLevel), which is not served.
package com.onesignal.debug;

public enum LogLevel {
    VERBOSE
}
