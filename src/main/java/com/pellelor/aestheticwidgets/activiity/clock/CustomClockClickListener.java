package com.pellelor.aestheticwidgets.activiity.clock;

import android.content.Intent;
import android.view.View;

import com.anythink.basead.exoplayer.f.Helpers;
import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.OtherUtils;
import com.pellelor.aestheticwidgets.model.PremuimDialog;

/**
 * One listener class serves every button, and id picks the action. Ids 0 to 8 have their own cases
 * and any other id raises the round, so a new button needs its own case.
 */
public final class CustomClockClickListener implements View.OnClickListener {
    public final int id;
    public final ActivityCustomClock activity;

    public CustomClockClickListener(ActivityCustomClock activityCustomClock, int i) {
        this.id = i;
        this.activity = activityCustomClock;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                ActivityCustomClock activityCustomClock = this.activity;
                activityCustomClock.onBackPressed();
                return;
            case 1:
                ActivityCustomClock activityCustomClock2 = this.activity;
                activityCustomClock2.startActivity(new Intent(activityCustomClock2, HelpActivity.class));
                return;
            case 2:
                // No "data_contact" extra is sent, so the picker opens with nothing preselected.
                // Its result comes back through timeZoneLauncher.
                this.activity.timeZoneLauncher.launch(new Intent(this.activity, ActivityPickLocation.class));
                return;
            case 3:
                // Returns the edited widget as the result; a premium widget must be unlocked first
                if (OtherUtils.isPremiumWidget(this.activity.widget)) {
                    // No stored record for this style and type means the widget is locked. The
                    // dialog is shown and the screen stays open with no result set.
                    if (this.activity.premiumDao.findByStyleAndType(this.activity.widget.getStyle(), this.activity.widget.getType()) == null) {
                        new PremuimDialog(this.activity, this.activity.widget, new PremiumResultListener(this.activity)).show();
                        return;
                    }
                    // The new background is passed to Helpers.deleteFileAt only when a name was chosen and it
                    // differs from the current background path. A missing or empty path counts as
                    // different.
                    if (this.activity.newImageName != null && !this.activity.newImageName.isEmpty() && (this.activity.widget.getItemBackground() == null || this.activity.widget.getItemBackground().path == null || this.activity.widget.getItemBackground().path.isEmpty() || !this.activity.widget.getItemBackground().path.equals(this.activity.newImageName))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this.activity)).append("/"), this.activity.newImageName);
                    }
                    // The edited widget returns as JSON under "data_widget" with RESULT_OK, then
                    // the editor closes.
                    Intent intent = new Intent();
                    intent.putExtra("data_widget", new Gson().toJson(this.activity.widget));
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                    return;
                } else {
                    // Free widgets skip the lock check but save the background and return the
                    // widget the same way.
                    if (this.activity.newImageName != null && !this.activity.newImageName.isEmpty() && (this.activity.widget.getItemBackground() == null || this.activity.widget.getItemBackground().path == null || this.activity.widget.getItemBackground().path.isEmpty() || !this.activity.widget.getItemBackground().path.equals(this.activity.newImageName))) {
                        Helpers.deleteFileAt(new StringBuilder().append(OtherUtils.getBackgroundDir(this.activity)).append("/"), this.activity.newImageName);
                    }
                    Intent intent2 = new Intent();
                    intent2.putExtra("data_widget", new Gson().toJson(this.activity.widget));
                    this.activity.setResult(-1, intent2);
                    this.activity.finish();
                    return;
                }
            case 4:
                // Cases 4 to 9 pair decrement and increment for shadow, border and round in that
                // order.
                this.activity.decrementSeekBar(this.activity.binding.sbShadow, new ActivityCustomClock.ShadowSeekListenerAlt(this.activity));
                return;
            case 5:
                this.activity.incrementSeekBar(this.activity.binding.sbShadow, new ActivityCustomClock.ShadowSeekListenerAlt(this.activity));
                return;
            case 6:
                this.activity.decrementSeekBar(this.activity.binding.sbBorder, new ActivityCustomClock.BorderSeekListenerAlt(this.activity));
                return;
            case 7:
                this.activity.incrementSeekBar(this.activity.binding.sbBorder, new ActivityCustomClock.BorderSeekListenerAlt(this.activity));
                return;
            case 8:
                this.activity.decrementSeekBar(this.activity.binding.sbRound, new ActivityCustomClock.RoundSeekListener(this.activity));
                return;
            default:
                this.activity.incrementSeekBar(this.activity.binding.sbRound, new ActivityCustomClock.RoundSeekListener(this.activity));
                return;
        }
    }
}
