/*
 * On a pick it only calls updatePreview. No picked value reaches this callback, and the widget is
 * not changed here.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.model.TimePickerResult;

class DayCounterDatePickedCallback implements TimePickerResult
{
    public final ActivityCustomDayCounter activity;

    @Override
    public void onTimePicked() {
        activity.updatePreview();
    }

    public DayCounterDatePickedCallback(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
