package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.os.Handler;
import android.os.Message;

class ActivityCustomCountDown$15 implements Handler.Callback {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$15(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        if (!activityCustomCountDown.isDestroyed() && !activityCustomCountDown.isFinishing() && !activityCustomCountDown.isChangingConfigurations()) {
            activityCustomCountDown.setImage();
            return true;
        }
        return true;
    }
}
