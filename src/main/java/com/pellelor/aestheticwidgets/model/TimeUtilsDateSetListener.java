/*
 * Takes the date from the picker that TimeUtils.showDatePicker opens and stores it on the widget
 * as that day at 00:00:00 local time. 200 ms later it runs TimeUtilsTimeRunnable to ask for the
 * time of day.
 */
package com.pellelor.aestheticwidgets.model;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.pellelor.aestheticwidgets.activiity.Countdown.ActivityCustomCountDown;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

class TimeUtilsDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ItemRemiWidget widget;
    public final TimePickerResult result;
    public final AppCompatActivity activity;

    public TimeUtilsDateSetListener(ActivityCustomCountDown appCompatActivity, ItemRemiWidget itemRemiWidget, TimePickerResult timePickerResult) {
        this.widget = itemRemiWidget;
        this.result = timePickerResult;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int i, int i2, int i3) {
        Calendar instance = Calendar.getInstance();
        // Year, month and day go to Calendar.set unchanged, with hour, minute and second zeroed;
        // the time step later overwrites those fields.
        instance.set(i, i2, i3, 0, 0, 0);
        long timeInMillis = instance.getTimeInMillis();
        this.widget.setTime(timeInMillis);
        // The no-argument Handler posts to the looper of the thread running onDateSet.
        new Handler().postDelayed(new TimeUtilsTimeRunnable(activity, widget, result), 200L);
    }
}
