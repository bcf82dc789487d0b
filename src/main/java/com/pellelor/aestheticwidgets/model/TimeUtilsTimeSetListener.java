/*
 * Ends the date-then-time flow: it merges the picked time into the date stored on the widget, then
 * notifies the TimePickerResult.
 */
package com.pellelor.aestheticwidgets.model;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

class TimeUtilsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ItemRemiWidget widget;
    public final TimePickerResult result;

    public TimeUtilsTimeSetListener(ItemRemiWidget itemRemiWidget, TimePickerResult timePickerResult) {
        this.widget = itemRemiWidget;
        this.result = timePickerResult;
    }

    @Override
    public final void onTimeSet(TimePickerDialog view, int i, int i2, int i3) {
        // The widget's time holds the picked day at midnight from the date step. Setting hour,
        // minute and second to 14, 30 and 0 makes it that day at 14:30:00. onTimePicked runs only
        // after setTime, so the callback sees the final value.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(this.widget.getTime());
        instance.set(Calendar.HOUR_OF_DAY, i);
        instance.set(Calendar.MINUTE, i2);
        instance.set(Calendar.SECOND, i3);
        this.widget.setTime(instance.getTimeInMillis());
        this.result.onTimePicked();
    }
}
