package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.model.DialogChooseSticker;

class ActivityCustomCountDown$14 implements DialogChooseSticker.DialogStickerResult {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$14(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onStickerSelected(String str) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setStr(str);
        activityCustomCountDown.itemRomi.clearMask();
        activityCustomCountDown.setImage();
    }
}
