/*
 * Dialog button listener that ignores the button index the dialog passes in. It picks one of the
 * callback's two methods from a value fixed when the listener is built.
 */
package permissions;

import android.content.DialogInterface;

import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings;

/**
 * The stored which chooses the callback's onAccept (for 0) or onDecline (for any other value).
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public  final AlertDialogPrepromptForAndroidSettings.Callback callback;
    public final int which;

    /**
     * The int argument is stored as which and read on every click.
     */
    public PermissionDialogClickListener(AlertDialogPrepromptForAndroidSettings.Callback callback, int i) {
        this.which = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses the field, not the which parameter, so the reported button has no effect.
        switch (this.which) {
            case 0:
                this.callback.onAccept();
                return;
            default:
                this.callback.onDecline();
                return;
        }
    }
}
