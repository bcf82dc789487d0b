package com.pellelor.aestheticwidgets.model;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.Calendar;

/**
 * Opens the time picker for the widget. It is posted after a date has been chosen.
 */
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
        int i = TimePickerDialog.Q1;
        Calendar instance = Calendar.getInstance();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the picker starts at
        // the current time.
        int hour = instance.get(11);
        int minute = instance.get(12);
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.Q0 = listener;
        dialog.j1 = new Timepoint(hour, minute, 0);
        dialog.k1 = true;
        dialog.F1 = false;
        dialog.l1 = "";
        dialog.m1 = false;
        dialog.n1 = false;
        dialog.o1 = true;
        dialog.q1 = false;
        dialog.r1 = false;
        dialog.s1 = true;
        dialog.t1 = 2131952017;
        dialog.w1 = 2131952000;
        dialog.z1 = TimePickerDialog.Version.VERSION_2;
        dialog.d1 = null;
        dialog.p1 = Color.parseColor("#0C9059");
        dialog.y1 = Color.parseColor("#999999");
        dialog.v1 = Color.parseColor("#0C9059");
        // The fragment is added under the tag "Timepickerdialog".
        dialog.show(activity.getSupportFragmentManager(), "Timepickerdialog");
    }
}
