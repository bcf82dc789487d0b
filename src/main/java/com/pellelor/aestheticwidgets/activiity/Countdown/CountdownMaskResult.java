/*
 * Applies the masks chosen in the mask dialog to the countdown item, points its sticker path at
 * the cropped sticker named nameSticker in the sticker dir, and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

class CountdownMaskResult implements DialogChooseMask.MaskResult {

    public final ActivityCustomCountDown activity;

    public CountdownMaskResult(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onMasksSelected(ArrayList arrayList) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setArrMask(arrayList);
        // The path is built as sticker dir + "/" + nameSticker. This matches the endsWith check
        // the reward callback uses to tell whether this sticker file is still in use.
        activityCustomCountDown.itemRomi.setStr(OtherUtils.getStickerDir(activityCustomCountDown.getApplicationContext()) + "/" + activityCustomCountDown.nameSticker);
        activityCustomCountDown.setImage();
    }
}
