/*
 * Routes each tap in the day counter widget editor to one action: go back, edit the note, pick a
 * start date, open help, step a seek bar, or save. The activity fixes the action code at
 * construction. onClick works on the activity's shared fields: the edited widget, the seek bars in
 * binding, the pending file names newBackgroundFile and newMaskFile, and premiumDao. The date
 * picker writes the chosen day into the widget and then notifies DayCounterDatePickedCallback.
 * Saving removes unused picked files and returns the widget as JSON, unless a locked premium
 * widget sends the user to the premium dialog.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * The activity attaches one listener per control, and the action code passed in picks the branch.
 */
public final class DayCounterClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityCustomDayCounter activity;

    public DayCounterClickListener(ActivityCustomDayCounter activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Seek bar buttons come in pairs, with the lower code decrementing: 5/6 round, 9 and
        // the default border, 7/8 shadow.
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                // The note is stored on the widget before updatePreview, so the preview is redrawn
                // from the updated widget.
                new DialogEditNote(activity, activity.widget.getNote(), note -> {
                    activity.widget.setNote(note);
                    activity.updatePreview();
                }).show();
                break;
            case 2:
                // The widget and callback are captured when the dialog opens, and the picker
                // lambda later writes to that same widget object.
                ItemRemiWidget widget = activity.widget;
                DayCounterDatePickedCallback callback = new DayCounterDatePickedCallback(activity);
                DatePickerDialog dialog = DatePickerDialog.newInstance((pickerView, year, monthOfYear, dayOfMonth) -> {
                    Calendar picked = Calendar.getInstance();
                    // The month is zero-based, as in Calendar, and hour, minute and second are set
                    // to 0; e.g. picking 5 March gives set(year, 2, 5, 0, 0, 0).
                    picked.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    widget.setTime(picked.getTimeInMillis());
                    // The time is stored on the widget before the callback runs, so the callback
                    // sees the new date.
                    callback.onTimePicked();
                }, Calendar.getInstance());
                // The cap is the current moment, so no date after today can be picked.
                dialog.setMaxDate(Calendar.getInstance());
                dialog.setAccentColor(Color.parseColor("#0C9059"));
                dialog.setCancelColor(Color.parseColor("#999999"));
                dialog.setOkColor(Color.parseColor("#0C9059"));
                // The tag names the dialog fragment within the activity's fragment manager.
                dialog.show(activity.getSupportFragmentManager(), "Datepickerdialog");
                break;
            case 3:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 6:
                // Each seek bar step creates a listener for that bar and direction and passes it
                // with the bar to incrementProgress or decrementProgress.
                activity.incrementProgress(activity.binding.sbRound, new DayCounterRoundIncreaseListener(activity));
                break;
            case 8:
                activity.incrementProgress(activity.binding.sbShadow, new DayCounterShadowIncreaseListener(activity));
                break;
            case 9:
                activity.decrementProgress(activity.binding.sbBorder, new DayCounterBorderDecreaseListener(activity));
                break;
            // Any code without its own case, 10 included, increments the border seek bar.
            default:
                activity.incrementProgress(activity.binding.sbBorder, new DayCounterBorderIncreaseListener(activity));
                break;
            // Every branch here ends in break; without one, control would fall through into case 5
            // and also decrement the round seek bar.
            case 4:
                // Premium widgets can only be saved once they are unlocked
                if (!OtherUtils.isPremiumWidget(activity.widget)) {
                    // A newly picked background file is deleted unless the widget's background
                    // path equals its name; e.g. newBackgroundFile "a.png" with path "b.png", null
                    // or empty deletes backgroundDir/a.png.
                    if (activity.newBackgroundFile != null && !activity.newBackgroundFile.isEmpty()) {
                        if (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.newBackgroundFile)) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.newBackgroundFile);
                        }
                    }
                    if (activity.newMaskFile != null && !activity.newMaskFile.isEmpty()) {
                        // The mask file lives in the sticker folder and is kept only when getStr()
                        // ends with "/" plus its name; a null or empty getStr() deletes it.
                        if (activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().endsWith("/" + activity.newMaskFile)) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.newMaskFile);
                        }
                    }
                    Intent intent = new Intent();
                    // The result carries the widget as Gson JSON under "data_widget" with code -1
                    // (Activity.RESULT_OK), and it is set before finish so the caller gets it.
                    intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                } else if (activity.premiumDao.findByStyleAndType(activity.widget.getStyle(), activity.widget.getType()) == null) {
                    new PremuimDialog(activity, activity.widget, new DayCounterPremiumDialogResult(activity)).show();
                    break;
                } else {
                    // An unlocked premium widget follows the same cleanup and save steps as a free
                    // one.
                    Intent intent4 = new Intent();
                    if (activity.newBackgroundFile != null && !activity.newBackgroundFile.isEmpty() && (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.newBackgroundFile))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.newBackgroundFile);
                    }
                    if (activity.newMaskFile != null && !activity.newMaskFile.isEmpty() && (activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().endsWith("/" + activity.newMaskFile))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.newMaskFile);
                    }
                    intent4.putExtra("data_widget", new Gson().toJson(activity.widget));
                    activity.setResult(-1, intent4);
                    activity.finish();
                    break;
                }
            case 5:
                activity.decrementProgress(activity.binding.sbRound, new DayCounterRoundDecreaseListener(activity));
                break;
            case 7:
                activity.decrementProgress(activity.binding.sbShadow, new DayCounterShadowDecreaseListener(activity));
                break;
        }
    }
}
