/*
 * Activity-result callback for the sticker store that reloads the sticker adapter's list whenever
 * the store returns.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

class DayCounterStickerStoreCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityCustomDayCounter activity = this.activity;
        // The result code and data are never read, so a cancelled store visit also causes a
        // reload.
        activity.stickerAdapter.loadStickers(activity.getApplicationContext());
    }

    public DayCounterStickerStoreCallback(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
