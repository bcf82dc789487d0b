// Stand-in for the OneSignal SDK (com.onesignal.notifications.INotificationsManager), which is not served.
package com.onesignal.notifications;

import kotlin.coroutines.Continuation;

public interface INotificationsManager {
    /**
     * A Kotlin suspend function seen from Java: the result is returned or given to the continuation.
     */
    Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation);
}
