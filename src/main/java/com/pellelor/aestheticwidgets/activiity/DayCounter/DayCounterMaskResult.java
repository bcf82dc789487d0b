/*
 * Applies the masks picked in the mask dialog to the day-counter editor's widget, then redraws the
 * preview.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

class DayCounterMaskResult implements DialogChooseMask.MaskResult
{
    public final ActivityCustomDayCounter activity;

    public DayCounterMaskResult(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }

    @Override
    public void onMasksSelected(ArrayList selectedMasks) {
        ActivityCustomDayCounter activity = this.activity;
        activity.widget.setArrMask(selectedMasks);
        // The sticker string becomes the sticker directory, a slash, then newMaskFile; the reward
        // callback keeps that file only while the string still ends with it.
        activity.widget.setStr(OtherUtils.getStickerDir(activity.getApplicationContext()) + "/" + activity.newMaskFile);
        activity.updatePreview();
    }

}
