/*
 * Responds to a time pick by setting itemRomi's sound flag to true and calling setImage. The
 * picked time is not passed to this callback, and repeated picks set the same flag again.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.model.TimePickerResult;

/**
 * Time picker callback. It arms the countdown reminder and re-renders the preview.
 */
class CountdownTimePickedCallback implements TimePickerResult {

    public final ActivityCustomCountDown activity;

    public CountdownTimePickedCallback(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onTimePicked() {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setEnbSound(true);
        activityCustomCountDown.setImage();
    }
}
