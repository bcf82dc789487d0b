/*
 * Puts the sticker path picked in the sticker dialog on the widget, clears the mask, and redraws
 * the day-counter preview.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.model.DialogChooseSticker;

class DayCounterStickerChosenResult implements DialogChooseSticker.DialogStickerResult {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onStickerSelected(String stickerPath) {
        ActivityCustomDayCounter activity = this.activity;
        // The chosen path replaces the whole sticker string, including a mask path that
        // DayCounterMaskResult set earlier.
        activity.widget.setStr(stickerPath);
        activity.widget.clearMask();
        activity.updatePreview();
    }

    public DayCounterStickerChosenResult(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
