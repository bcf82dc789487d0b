/*
 * Click handler for the exit dialog's buttons: index 0 reports onCancel, any other index reports
 * onConfirm, and in both cases the result listener is told before the dialog is cancelled.
 */
package com.pellelor.aestheticwidgets.model;

import android.view.View;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int index;
    public final ExitDialog dialog;

    public ExitDialogClickListener(ExitDialog exitDialog, int i) {
        this.index = i;
        this.dialog = exitDialog;
    }

    @Override
    public final void onClick(View view) {

        int i = index;
        ExitDialog dialog = this.dialog;

        switch (i) {

            case 0:
                dialog.resultListener.onCancel();
                dialog.cancel();
                return;

            default:
                dialog.resultListener.onConfirm();
                dialog.cancel();
        }
    }
}
