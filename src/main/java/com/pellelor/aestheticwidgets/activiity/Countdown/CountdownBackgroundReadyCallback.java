/*
 * Runs on the handler's thread after the background download posts its message, and redraws the
 * countdown preview unless the activity is going away.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.os.Handler;
import android.os.Message;

class CountdownBackgroundReadyCallback implements Handler.Callback {

    public final ActivityCustomCountDown activity;

    public CountdownBackgroundReadyCallback(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // Any message triggers this, not only what == 1. Skipping setImage while the activity is
        // destroyed, finishing or changing configuration avoids drawing into an activity being
        // torn down.
        if (!activityCustomCountDown.isDestroyed() && !activityCustomCountDown.isFinishing() && !activityCustomCountDown.isChangingConfigurations()) {
            activityCustomCountDown.setImage();
            return true;
        }
        // The message counts as handled whether or not a redraw happened.
        return true;
    }
}
