/*
 * When its launched activity returns, reloads the sticker adapter's list using the application
 * context. The result object and its code are ignored, so cancelling also triggers a reload.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import androidx.activity.result.ActivityResultCallback;

class CountdownStickerStoreCallback implements ActivityResultCallback {

    public final ActivityCustomCountDown activity;

    public CountdownStickerStoreCallback(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.adapterSticker.loadStickers(activityCustomCountDown.getApplicationContext());
    }
}
