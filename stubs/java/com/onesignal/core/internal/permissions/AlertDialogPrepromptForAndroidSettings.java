// Stand-in for OneSignal SDK internals (com.onesignal.core.internal.permissions.
// AlertDialogPrepromptForAndroidSettings), which are not served. Only the callback the code reaches.
package com.onesignal.core.internal.permissions;

public final class AlertDialogPrepromptForAndroidSettings {
    private AlertDialogPrepromptForAndroidSettings() {
    }

    public interface Callback {
        void onAccept();

        void onDecline();
    }
}
