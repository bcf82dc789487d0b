/*
 * Receives the string chosen in DialogChooseSticker, stores it as itemRomi's sticker and then
 * calls setImage.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.model.DialogChooseSticker;

class CountdownStickerDialogResult implements DialogChooseSticker.DialogStickerResult {

    public final ActivityCustomCountDown activity;

    public CountdownStickerDialogResult(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onStickerSelected(String str) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setStr(str);
        // The mask is cleared after setStr, so a chosen sticker replaces any earlier mask before
        // setImage runs.
        activityCustomCountDown.itemRomi.clearMask();
        activityCustomCountDown.setImage();
    }
}
