/*
 * Click handler for the permission dialog's buttons: index 0 reports onCancel, any other index
 * reports onConfirm, and in both cases the result listener runs before the dialog is cancelled.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final int index;
    public final PermissionDialog dialog;

    public PermissionDialogClickListener(PermissionDialog permissionDialog, int i) {
        this.index = i;
        this.dialog = permissionDialog;
    }

    @Override
    public final void onClick(View view) {
        PermissionDialog dialog = this.dialog;

        switch (this.index) {

            case 0:
                dialog.result.onCancel();
                dialog.cancel();
                return;

            default:
                dialog.result.onConfirm();
                dialog.cancel();
        }
    }
}
