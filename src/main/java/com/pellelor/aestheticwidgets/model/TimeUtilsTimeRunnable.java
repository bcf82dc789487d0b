/*
 * TimeUtilsDateSetListener posts this runnable after its delay, passing on the activity, widget
 * and callback from the date step. run builds a TimeUtilsTimeSetListener for the same widget and
 * callback, then opens a TimePickerDialog with it.
 */
package com.pellelor.aestheticwidgets.model;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

class TimeUtilsTimeRunnable implements Runnable {
    public final ItemRemiWidget widget;
    public final TimePickerResult result;
    public final AppCompatActivity activity;

    public TimeUtilsTimeRunnable(AppCompatActivity appCompatActivity, ItemRemiWidget itemRemiWidget, TimePickerResult timePickerResult) {
        this.widget = itemRemiWidget;
        this.result = timePickerResult;
        this.activity = appCompatActivity;
    }

    @Override
    public final void run() {
        TimeUtilsTimeSetListener listener = new TimeUtilsTimeSetListener(widget, result);
        Calendar instance = Calendar.getInstance();
        // The picker starts at the current time.
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        // The final true makes the picker use 24-hour mode.
        TimePickerDialog dialog = TimePickerDialog.newInstance(listener, hour, minute, true);
        dialog.setAccentColor(Color.parseColor("#0C9059"));
        dialog.setCancelColor(Color.parseColor("#999999"));
        dialog.setOkColor(Color.parseColor("#0C9059"));
        // The activity's support FragmentManager shows it under the tag "Timepickerdialog".
        dialog.show(activity.getSupportFragmentManager(), "Timepickerdialog");
    }
}
