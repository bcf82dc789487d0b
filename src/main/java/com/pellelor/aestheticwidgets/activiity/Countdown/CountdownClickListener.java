/*
 * Routes each tap in the countdown widget editor to one action: go back, pick a date, open help,
 * edit the note, step a seek bar, or save. The activity passes an action code when it creates the
 * listener. onClick reads and writes the activity's shared state directly: the edited item
 * itemRomi, the seek bars in binding, the pending file names nameImage and nameSticker, and the
 * premium lookup mDao. Saving deletes picked files that the item no longer uses. It then returns
 * the item as JSON and closes the activity, unless a locked premium item sends the user to the
 * premium dialog first.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;
import com.pellelor.aestheticwidgets.model.TimeUtils;

/**
 * The activity makes one listener per control, and the action code fixed at construction picks the
 * branch in onClick, so a single class serves every button of the countdown editor.
 */
public final class CountdownClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityCustomCountDown activity;

    public CountdownClickListener(ActivityCustomCountDown activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Seek bar buttons come in pairs, with the lower code decrementing: 5/6 round, 7/8
        // border, 11 and the default shadow, 9/10 step.
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                TimeUtils.showDatePicker(activity, activity.itemRomi, new CountdownTimePickedCallback(activity));
                break;
            case 2:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 3:
                // The note is written to the item before setImage runs, so the redrawn preview
                // already shows the new text.
                new DialogEditNote(activity, activity.itemRomi.getNote(), note -> {
                    activity.itemRomi.setNote(note);
                    activity.setImage();
                }).show();
                break;
            case 6:
                // Each step builds a new listener for that one bar and direction and hands it to
                // incrementSeekBar or decrementSeekBar together with the bar.
                activity.incrementSeekBar(activity.binding.sbRound, new CountdownRoundPlusListener(activity));
                break;
            case 8:
                activity.incrementSeekBar(activity.binding.sbBorder, new CountdownBorderPlusListener(activity));
                break;
            case 9:
                activity.decrementSeekBar(activity.binding.sbStep, new CountdownStepPhotoMinusListener(activity));
                break;
            case 10:
                activity.incrementSeekBar(activity.binding.sbStep, new CountdownStepPhotoPlusListener(activity));
                break;
            case 11:
                activity.decrementSeekBar(activity.binding.sbShadow, new CountdownShadowMinusListener(activity));
                break;
            // Any code without its own case, 12 included, increments the shadow seek bar.
            default:
                activity.incrementSeekBar(activity.binding.sbShadow, new CountdownShadowPlusListener(activity));
                break;
            // Every branch here ends in break; without one, control would fall through into case 5
            // and also decrement the round seek bar.
            case 4:
                // Premium widgets can only be saved once they are unlocked
                if (!OtherUtils.isPremiumWidget(activity.itemRomi)) {
                    // A background file picked in this session is deleted from the background
                    // folder unless the item's background path equals it; e.g. nameImage "a.png"
                    // with path "b.png", a null path or an empty path deletes backgroundDir/a.png,
                    // while path "a.png" keeps it.
                    if (activity.nameImage != null && !activity.nameImage.isEmpty()) {
                        if (activity.itemRomi.getItemBackground() == null || activity.itemRomi.getItemBackground().path == null || activity.itemRomi.getItemBackground().path.isEmpty() || !activity.itemRomi.getItemBackground().path.equals(activity.nameImage)) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.nameImage);
                        }
                    }
                    if (activity.nameSticker != null && !activity.nameSticker.isEmpty()) {
                        // The sticker file is kept only if the item's sticker string ends with "/"
                        // plus its name, so a string ending in "/s1.png" keeps "s1.png", and any
                        // other, null or empty string deletes it.
                        if (activity.itemRomi.getStr() == null || activity.itemRomi.getStr().isEmpty() || !activity.itemRomi.getStr().endsWith("/" + activity.nameSticker)) {
                            Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.nameSticker);
                        }
                    }
                    Intent intent = new Intent();
                    // The whole item goes back as Gson JSON under "data_widget" with result code
                    // -1 (Activity.RESULT_OK); the result is set before finish so the caller
                    // receives it.
                    intent.putExtra("data_widget", new Gson().toJson(activity.itemRomi));
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                } else if (activity.mDao.findByStyleAndType(activity.itemRomi.getStyle(), activity.itemRomi.getType()) == null) {
                    new PremuimDialog(activity, activity.itemRomi, new CountdownPremiumDialogResult(activity)).show();
                    break;
                } else {
                    // An unlocked premium item gets the same file cleanup and result as the free
                    // path above.
                    Intent intent2 = new Intent();
                    if (activity.nameImage != null && !activity.nameImage.isEmpty() && (activity.itemRomi.getItemBackground() == null || activity.itemRomi.getItemBackground().path == null || activity.itemRomi.getItemBackground().path.isEmpty() || !activity.itemRomi.getItemBackground().path.equals(activity.nameImage))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.nameImage);
                    }
                    if (activity.nameSticker != null && !activity.nameSticker.isEmpty() && (activity.itemRomi.getStr() == null || activity.itemRomi.getStr().isEmpty() || !activity.itemRomi.getStr().endsWith("/" + activity.nameSticker))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.nameSticker);
                    }
                    intent2.putExtra("data_widget", new Gson().toJson(activity.itemRomi));
                    activity.setResult(-1, intent2);
                    activity.finish();
                    break;
                }
            case 5:
                activity.decrementSeekBar(activity.binding.sbRound, new CountdownRoundMinusListener(activity));
                break;
            case 7:
                activity.decrementSeekBar(activity.binding.sbBorder, new CountdownBorderMinusListener(activity));
                break;
        }
    }
}
