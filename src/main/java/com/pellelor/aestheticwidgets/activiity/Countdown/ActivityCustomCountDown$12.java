package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.model.TimePickerResult;

/**
 * Time picker callback. It marks the time as changed by the user and re-renders the preview.
 */
class ActivityCustomCountDown$12 implements TimePickerResult {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$12(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onTimePicked() {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setTimeChanged(true);
        activityCustomCountDown.setImage();
    }
}
