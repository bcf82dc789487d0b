package com.pellelor.aestheticwidgets.activiity.Note;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.f;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.DialogEditNote;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

/**
 * Dispatches a click to one note editor action, chosen by the fixed action code passed in at
 * construction; the clicked view is never read.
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
        // Seek bar buttons come in pairs, with the lower code decrementing: 4/5 second bar, 6/7
        // first, 8/9 third, 10 and the default fourth.
        switch (this.action) {
            case 0:
                int i = ActivityCustomNote.DEFAULT_CODE;
                this.activity.onBackPressed();
                break;
            case 1:
                int i2 = ActivityCustomNote.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, HelpActivity.class));
                break;
            case 2:
                int i3 = ActivityCustomNote.DEFAULT_CODE;
                activity.getClass();
                new DialogEditNote(activity, activity.widget.getNote(), new ActivityCustomNote$14(activity)).show();
                break;
            case 4:
                activity.decrementSeekBar(activity.binding.secondSeekBar, new ActivityCustomNote$19(activity));
                break;
            case 5:
                activity.incrementSeekBar(activity.binding.secondSeekBar, new ActivityCustomNote$20(activity));
                break;
            case 6:
                activity.decrementSeekBar(activity.binding.firstSeekBar, new ActivityCustomNote$26(activity));
                break;
            case 7:
                activity.incrementSeekBar(activity.binding.firstSeekBar, new ActivityCustomNote$27(activity));
                break;
            case 8:
                activity.decrementSeekBar(activity.binding.thirdSeekBar, new ActivityCustomNote$23(activity));
                break;
            case 9:
                activity.incrementSeekBar(activity.binding.thirdSeekBar, new ActivityCustomNote$24(activity));
                break;
            case 10:
                activity.decrementSeekBar(activity.binding.fourthSeekBar, new ActivityCustomNote$10(activity));
                break;
            // Any code without its own case, 11 included, increments the fourth seek bar.
            default:
                activity.incrementSeekBar(activity.binding.fourthSeekBar, new ActivityCustomNote$11(activity));
                break;
            // Saving is action 3 in this editor, unlike the countdown and day counter editors,
            // where it is 4.
            case 3:
                // Premium widgets can only be saved once they are unlocked
                if (!OtherUtils.isPremiumWidget(activity.widget)) {
                    // Runs only for a non-empty chosen name that differs from the stored
                    // background path, so an unchanged background skips the call.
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
                    // The widget is serialized as it stands here, and -1 equals
                    // Activity.RESULT_OK.
                    intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                } else if (activity.premiumDao.findByStyleAndType(activity.widget.getStyle(), activity.widget.getType()) == null) {
                    new PremuimDialog(activity, activity.widget, new ActivityCustomNote$6(activity)).show();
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
        }
    }
}
