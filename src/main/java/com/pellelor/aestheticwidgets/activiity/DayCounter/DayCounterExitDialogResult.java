/*
 * Acts on the exit dialog. Confirming in change mode calls finishAffinity, which finishes this
 * activity and those below it with the same affinity; otherwise the static superBackPress runs,
 * and cancelling does nothing.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.model.ExitDialog;

class DayCounterExitDialogResult implements ExitDialog.DialogResult {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onConfirm() {
        ActivityCustomDayCounter activity = this.activity;
        if (activity.isChangeMode) {
            activity.finishAffinity();
        } else {
            ActivityCustomDayCounter.superBackPress(activity);
        }
    }

    @Override
    public void onCancel() {

    }

    public DayCounterExitDialogResult(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
