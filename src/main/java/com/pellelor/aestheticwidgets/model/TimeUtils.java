/*
 * Maps small ints to localized strings by picking a resource id in a switch, and starts a
 * date-then-time picking flow for a widget. showDatePicker opens a DatePickerDialog whose
 * TimeUtilsDateSetListener stores the chosen day on the widget and posts TimeUtilsTimeRunnable.
 * That runnable opens a TimePickerDialog, and its TimeUtilsTimeSetListener adds the time of day
 * and calls TimePickerResult.onTimePicked. Both steps change the same ItemRemiWidget in place, so
 * it keeps the chosen date even if the time step is dismissed.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.pellelor.aestheticwidgets.activiity.Countdown.ActivityCustomCountDown;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class TimeUtils {
    /**
     * Values 2 through 7 each pick their own resource; 1 and any value outside 2–7 fall to the
     * default.
     */
    public static String getLongDayName(Context context, int i) {
        Resources resources = context.getResources();
        int i2;
        switch (i) {
            case 2:
                i2 = 2131952042;
                break;
            case 3:
                i2 = 2131952188;
                break;
            case 4:
                i2 = 2131952200;
                break;
            case 5:
                i2 = 2131952182;
                break;
            case 6:
                i2 = 2131951917;
                break;
            case 7:
                i2 = 2131952158;
                break;
            default:
                i2 = 2131952176;
                break;
        }
        return resources.getString(i2);
    }

    /**
     * Same 2–7 layout as getLongDayName with its own resources; every other value takes the
     * default.
     */
    public static String getShortDayName(Context context, int i) {
        Resources resources = context.getResources();
        int i2;
        switch (i) {
            case 2:
                i2 = 2131952040;
                break;
            case 3:
                i2 = 2131952186;
                break;
            case 4:
                i2 = 2131952198;
                break;
            case 5:
                i2 = 2131952179;
                break;
            case 6:
                i2 = 2131951915;
                break;
            case 7:
                i2 = 2131952156;
                break;
            default:
                i2 = 2131952174;
                break;
        }
        return resources.getString(i2);
    }

    /**
     * Counts below 2, zero and negatives included, take the first resource; 2 and above take the
     * second.
     */
    public static String getHoursLabel(Context context, int i) {
        return context.getString(i < 2 ? 2131951868 : 2131951871);
    }

    /**
     * Same threshold of 2 as getHoursLabel, with its own pair of resources.
     */
    public static String getMinutesLabel(Context context, int i) {
        return context.getString(i < 2 ? 2131951870 : 2131951872);
    }

    /**
     * Cases 0 to 10 each have a resource; 11 and any value outside 0–10 share the default.
     */
    public static String getMonthName(Context context, int i) {
        Resources resources = context.getResources();
        int i2;
        switch (i) {
            case 0:
                i2 = 2131951943;
                break;
            case 1:
                i2 = 2131951914;
                break;
            case 2:
                i2 = 2131951973;
                break;
            case 3:
                i2 = 2131951790;
                break;
            case 4:
                i2 = 2131951997;
                break;
            case 5:
                i2 = 2131951945;
                break;
            case 6:
                i2 = 2131951944;
                break;
            case 7:
                i2 = 2131951792;
                break;
            case 8:
                i2 = 2131952163;
                break;
            case 9:
                i2 = 2131952123;
                break;
            case 10:
                i2 = 2131952122;
                break;
            default:
                i2 = 2131951873;
                break;
        }
        return resources.getString(i2);
    }

    /**
     * Same 0–10-plus-default layout as getMonthName, with a separate set of resources.
     */
    public static String getFullMonthName(Context context, int i) {
        Resources resources = context.getResources();
        int i2;
        switch (i) {
            case 0:
                i2 = 2131951923;
                break;
            case 1:
                i2 = 2131951922;
                break;
            case 2:
                i2 = 2131951926;
                break;
            case 3:
                i2 = 2131951919;
                break;
            case 4:
                i2 = 2131951927;
                break;
            case 5:
                i2 = 2131951925;
                break;
            case 6:
                i2 = 2131951924;
                break;
            case 7:
                i2 = 2131951920;
                break;
            case 8:
                i2 = 2131951930;
                break;
            case 9:
                i2 = 2131951929;
                break;
            case 10:
                i2 = 2131951928;
                break;
            default:
                i2 = 2131951921;
                break;
        }
        return resources.getString(i2);
    }

    /**
     * The dialog opens on today's date and the activity's support FragmentManager shows it under
     * the tag "Datepickerdialog". Its listener receives the activity, widget and callback that the
     * time step needs later.
     */
    public static void showDatePicker(ActivityCustomCountDown activityCustomCountDown, ItemRemiWidget itemRemiWidget, TimePickerResult timePickerResult) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new TimeUtilsDateSetListener(activityCustomCountDown, itemRemiWidget, timePickerResult), Calendar.getInstance());
        Calendar instance = Calendar.getInstance();
        // HOUR_OF_DAY set to 0 keeps the minimum on the current day.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        dialog.setMinDate(instance);
        // TimeUtilsTimeRunnable uses the same three color strings, so both pickers look alike.
        dialog.setAccentColor(Color.parseColor("#0C9059"));
        dialog.setCancelColor(Color.parseColor("#999999"));
        dialog.setOkColor(Color.parseColor("#0C9059"));
        dialog.show(activityCustomCountDown.getSupportFragmentManager(), "Datepickerdialog");
    }
}
