package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.content.Intent;
import android.view.View;

import androidx.core.view.inputmethod.b;

import com.anythink.basead.exoplayer.f.f;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;
import com.pellelor.aestheticwidgets.model.TimeUtils;

/**
 * Dispatches a click to one countdown editor action, chosen by the fixed action code passed in at
 * construction; the clicked view is never read.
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
        // Seek bar buttons come in pairs, with the lower code decrementing: 5/6 first bar, 7/8
        // second, 11 and the default third, 9/10 fourth.
        switch (this.action) {
            case 0:
                int i = ActivityCustomCountDown.DEFAULT_INDEX;
                this.activity.onBackPressed();
                break;
            case 1:
                TimeUtils.showTimePicker(activity, activity.widget, new ActivityCustomCountDown$12(activity));
                break;
            case 2:
                int i2 = ActivityCustomCountDown.DEFAULT_INDEX;
                activity.getClass();
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 3:
                int i3 = ActivityCustomCountDown.DEFAULT_INDEX;
                activity.getClass();
                new DialogEditNote(activity, activity.widget.getNote(), new b(12, activity)).show();
                break;
            case 6:
                activity.incrementSeekBar(activity.binding.firstSeekBar, new ActivityCustomCountDown$27(activity));
                break;
            case 8:
                activity.incrementSeekBar(activity.binding.secondSeekBar, new ActivityCustomCountDown$20(activity));
                break;
            case 9:
                activity.decrementSeekBar(activity.binding.fourthSeekBar, new ActivityCustomCountDown$10(activity));
                break;
            case 10:
                activity.incrementSeekBar(activity.binding.fourthSeekBar, new ActivityCustomCountDown$11(activity));
                break;
            case 11:
                activity.decrementSeekBar(activity.binding.thirdSeekBar, new ActivityCustomCountDown$23(activity));
                break;
            // Any code without its own case, 12 included, increments the third seek bar.
            default:
                activity.incrementSeekBar(activity.binding.thirdSeekBar, new ActivityCustomCountDown$24(activity));
                break;
            // Every branch here ends in break; without one, control would fall through into case 5
            // and also decrement the first seek bar.
            case 4:
                // Premium widgets can only be saved once they are unlocked
                if (!OtherUtils.isPremiumWidget(activity.widget)) {
                    // Runs only for a non-empty chosen name that differs from the stored
                    // background path, so saving an unchanged background skips the call.
                    if (activity.borderFileName != null && !activity.borderFileName.isEmpty()) {
                        if (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.borderFileName)) {
                            f.B(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.borderFileName);
                        }
                    }
                    // Same test for the sticker, compared against the widget's getStr() value.
                    if (activity.stickerFileName != null && !activity.stickerFileName.isEmpty()) {
                        if (activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().equals(activity.stickerFileName)) {
                            f.B(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.stickerFileName);
                        }
                    }
                    Intent intent = new Intent();
                    // The widget is serialized as it stands here, so any edit to it must happen
                    // before this line to reach the result.
                    intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                    // -1 equals Activity.RESULT_OK.
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                } else if (activity.premiumDao.findByStyleAndType(activity.widget.getStyle(), activity.widget.getType()) == null) {
                    new PremuimDialog(activity, activity.widget, new ActivityCustomCountDown$6(activity)).show();
                    break;
                } else {
                    // A premium widget that has a record saves the same way as a free one.
                    Intent intent2 = new Intent();
                    if (activity.borderFileName != null && !activity.borderFileName.isEmpty() && (activity.widget.getItemBackground() == null || activity.widget.getItemBackground().path == null || activity.widget.getItemBackground().path.isEmpty() || !activity.widget.getItemBackground().path.equals(activity.borderFileName))) {
                        f.B(new StringBuilder().append(OtherUtils.getBackgroundDir(activity)).append("/"), activity.borderFileName);
                    }
                    if (activity.stickerFileName != null && !activity.stickerFileName.isEmpty() && (activity.widget.getStr() == null || activity.widget.getStr().isEmpty() || !activity.widget.getStr().equals(activity.stickerFileName))) {
                        f.B(new StringBuilder().append(OtherUtils.getStickerDir(activity)).append("/"), activity.stickerFileName);
                    }
                    intent2.putExtra("data_widget", new Gson().toJson(activity.widget));
                    activity.setResult(-1, intent2);
                    activity.finish();
                    break;
                }
            case 5:
                activity.decrementSeekBar(activity.binding.firstSeekBar, new ActivityCustomCountDown$26(activity));
                break;
            case 7:
                activity.decrementSeekBar(activity.binding.secondSeekBar, new ActivityCustomCountDown$19(activity));
                break;
        }
    }
}
