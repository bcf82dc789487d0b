package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.model.ExitDialog;

class ActivityCustomCountDown$31 implements ExitDialog.DialogResult {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$31(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        if (activityCustomCountDown.changeWidget) {
            activityCustomCountDown.finishAffinity();
        } else {
            ActivityCustomCountDown.callSuperBackPressed(activityCustomCountDown);
        }
    }
}
