/*
 * Applies a sticker chosen in DialogChooseSticker: stores its path in the widget, clears any mask
 * so the sticker replaces it, then re-renders the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.model.DialogChooseSticker;

class CalenderStickerSelect implements DialogChooseSticker.DialogStickerResult {
    public final ActivityCustomCalender calender;

    public CalenderStickerSelect(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onStickerSelected(String path) {
        calender.widget.setStr(path);
        calender.widget.clearMask();
        calender.refreshPreview();
    }
}
