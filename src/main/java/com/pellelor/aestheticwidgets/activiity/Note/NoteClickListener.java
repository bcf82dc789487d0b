/*
 * Routes each tap in the note widget editor to one action: go back, open help, edit the note, step
 * one of four seek bars, or save. The activity fixes the action code when it creates the listener.
 * The branches use the activity's shared state: the edited widget, the bars in binding, the
 * pending file names newBackgroundName and newStickerName, and premiumDao. Seek bar changes go to
 * inner listener classes of the activity. Saving removes picked files the widget no longer uses
 * and returns it as JSON, unless a locked premium widget sends the user to the premium dialog.
 */
package com.pellelor.aestheticwidgets.activiity.Note;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

/**
 * The activity makes one listener per control, and the action code fixed at construction decides
 * what onClick does.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityCustomNote activity;

    public NoteClickListener(ActivityCustomNote activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Seek bar buttons come in pairs, with the lower code decrementing: 4/5 border bar, 6/7
        // round, 8/9 shadow, 10 and the default step.
        switch (this.action) {
            case 0:
                int i = ActivityCustomNote.DEFAULT_CODE;
                this.activity.onBackPressed();
                break;
            case 1:
                int i2 = ActivityCustomNote.DEFAULT_CODE;
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 2:
                int i3 = ActivityCustomNote.DEFAULT_CODE;
                // The result listener is an inner class built on this activity instance, so it can
                // reach the activity's widget and views.
                new DialogEditNote(activity, activity.widget.getNote(), activity.new ActivityEditResultListener()).show();
                break;
            case 4:
                // Each bar and direction has its own inner listener class, and a new instance is
                // passed with the bar on every tap.
                activity.decrementProgress(activity.binding.sbBorder, activity.new ActivityBorderSeekListener());
                break;
            case 5:
                activity.incrementProgress(activity.binding.sbBorder, activity.new ActivityBorderSeekListener2());
                break;
            case 6:
                activity.decrementProgress(activity.binding.sbRound, activity.new ActivityRoundSeekListener());
                break;
            case 7:
                activity.incrementProgress(activity.binding.sbRound, activity.new ActivityRoundSeekListener2());
                break;
            case 8:
                activity.decrementProgress(activity.binding.sbShadow, activity.new ActivityShadowSeekListener());
                break;
            case 9:
                activity.incrementProgress(activity.binding.sbShadow, activity.new ActivityShadowSeekListener2());
                break;
            case 10:
                activity.decrementProgress(activity.binding.sbStep, activity.new ActivityStepSeekListener());
                break;
            // Any code without its own case, 11 included, increments the step seek bar.
            default:
                activity.incrementProgress(activity.binding.sbStep, activity.new ActivityStepSeekListener2());
                break;
            case 3:
                // Premium widgets can only be saved once they are unlocked
                if (!OtherUtils.isPremiumWidget(activity.widget)) {
                    // A newly picked background file is deleted from the background folder unless
                    // the widget's background path equals its name; a null or empty path also
                    // leads to deletion.
                    if (activity.newBackgroundName != null && !activity.newBackgroundName.isEmpty()) {
                        if (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.newBackgroundName)) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.newBackgroundName);
                        }
                    }
                    // Same test for the sticker, compared against the full sticker path in getStr().
                    if (activity.newStickerName != null && !activity.newStickerName.isEmpty()) {
                        // For example, newStickerName "s.png" is kept only when getStr() is
                        // exactly stickerDir + "/s.png", so a string that merely ends in "/s.png"
                        // still deletes the file.
                        if (activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().equals(OtherUtils.getStickerDir(activity) + "/" + activity.newStickerName)) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.newStickerName);
                        }
                    }
                    Intent intent = new Intent();
                    // The widget goes back as Gson JSON under "data_widget" with code -1
                    // (Activity.RESULT_OK), set before finish so the caller receives it.
                    intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                } else if (activity.premiumDao.findByStyleAndType(activity.widget.getStyle(), activity.widget.getType()) == null) {
                    new PremuimDialog(activity, activity.widget, new NotePremiumDialogResult(activity)).show();
                    break;
                } else {
                    // An unlocked premium widget gets the same cleanup and result as the free
                    // path.
                    Intent intent2 = new Intent();
                    if (activity.newBackgroundName != null && !activity.newBackgroundName.isEmpty() && (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.newBackgroundName))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.newBackgroundName);
                    }
                    if (activity.newStickerName != null && !activity.newStickerName.isEmpty() && (activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().equals(OtherUtils.getStickerDir(activity) + "/" + activity.newStickerName))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.newStickerName);
                    }
                    intent2.putExtra("data_widget", new Gson().toJson(activity.widget));
                    activity.setResult(-1, intent2);
                    activity.finish();
                    break;
                }
        }
    }
}
