// Stand-in for the OneSignal SDK (com.onesignal.OneSignal), which is not served. No push service:
// everything is a no-op.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationsManager;

import kotlin.coroutines.Continuation;

public final class OneSignal {
    private static final IDebugManager DEBUG = new IDebugManager() {
        @Override
        public void setLogLevel(LogLevel logLevel) {
        }
    };

    private static final INotificationsManager NOTIFICATIONS = new INotificationsManager() {
        /**
         * Asks for nothing and answers "not granted" at once.
         */
        @Override
        public Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation) {
            return Boolean.FALSE;
        }
    };

    private OneSignal() {
    }

    public static IDebugManager getDebug() {
        return DEBUG;
    }

    public static void initWithContext(Context context, String appId) {
    }

    public static INotificationsManager getNotifications() {
        return NOTIFICATIONS;
    }
}
