package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.model.DialogChooseSticker;

class ActivityCustomDayCounter$11 implements DialogChooseSticker.DialogStickerResult {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onStickerSelected(String stickerPath) {
        ActivityCustomDayCounter activity = this.activity;
        activity.widget.setStr(stickerPath);
        activity.widget.clearMask();
        activity.updatePreview();
    }

    public ActivityCustomDayCounter$11(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
