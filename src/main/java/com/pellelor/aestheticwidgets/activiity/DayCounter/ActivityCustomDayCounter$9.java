package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.model.TimePickerResult;

class ActivityCustomDayCounter$9 implements TimePickerResult
{
    public final ActivityCustomDayCounter activity;

    @Override
    public void onTimePicked() {
        activity.updatePreview();
    }

    public ActivityCustomDayCounter$9(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
