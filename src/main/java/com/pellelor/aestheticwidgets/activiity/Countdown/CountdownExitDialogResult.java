/*
 * Acts on the exit dialog for the countdown editor. Cancel keeps the user in the editor, and
 * confirm leaves it.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.model.ExitDialog;

class CountdownExitDialogResult implements ExitDialog.DialogResult {

    public final ActivityCustomCountDown activity;

    public CountdownExitDialogResult(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // When changeWidget is set, finishAffinity closes this activity and the ones below it with
        // the same affinity. Otherwise callSuperBackPressed handles the exit.
        if (activityCustomCountDown.changeWidget) {
            activityCustomCountDown.finishAffinity();
        } else {
            ActivityCustomCountDown.callSuperBackPressed(activityCustomCountDown);
        }
    }
}
