package com.pellelor.aestheticwidgets.activiity.Countdown;

import androidx.activity.result.ActivityResultCallback;

class ActivityCustomCountDown$8 implements ActivityResultCallback {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$8(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.adapterSticker.loadStickers(activityCustomCountDown.getApplicationContext());
    }
}
