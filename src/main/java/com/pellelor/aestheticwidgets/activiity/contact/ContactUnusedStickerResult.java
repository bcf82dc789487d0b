/*
 * Receives the sticker picked in the sticker dialog through DialogChooseSticker's
 * DialogStickerResult callback.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.pellelor.aestheticwidgets.model.DialogChooseSticker;

class ContactUnusedStickerResult implements DialogChooseSticker.DialogStickerResult {
    @Override
    public final void onStickerSelected(String selectedSticker) {
        throw null;
    }
}
