/*
 * Reloads the sticker grid after the sticker store closes, whatever its result code. In the code
 * here, only the sticker grid launches the store, so stickerAdapter is already set.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import androidx.activity.result.ActivityResultCallback;

class CalenderStickerStoreCallback implements ActivityResultCallback {
    public final ActivityCustomCalender calender;

    public CalenderStickerStoreCallback(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onActivityResult(Object obj) {
        calender.stickerAdapter.loadStickers(calender.getApplicationContext());
    }
}
