/*
 * Handles the exit confirmation dialog. Cancelling leaves the user in the editor.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.model.ExitDialog;

class CalenderExitDialogResult implements ExitDialog.DialogResult {
    public final ActivityCustomCalender calender;

    public CalenderExitDialogResult(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onCancel() {
        // No-op: cancel does nothing
    }

    @Override
    public final void onConfirm() {
        // In change-widget mode, confirming finishes this activity and the ones below it in the
        // task. Otherwise it runs the default back handling.
        if (calender.changeWidgetMode) {
            calender.finishAffinity();
        } else {
            ActivityCustomCalender.performDefaultBack(calender);
        }
    }
}
