/*
 * Applies the masks chosen in the mask dialog to the calendar widget, points its sticker path at
 * the pending mask file, and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.model.DialogChooseMask;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;

class CalenderMaskSelect implements DialogChooseMask.MaskResult {
    public final ActivityCustomCalender calender;

    public CalenderMaskSelect(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onMasksSelected(ArrayList maskPaths) {
        calender.widget.setArrMask(maskPaths);
        // The path is the sticker dir plus pendingMaskFile, so that name must already be set when
        // the dialog returns.
        calender.widget.setStr(OtherUtils.getStickerDir(calender) + "/" + calender.pendingMaskFile);
        calender.refreshPreview();
    }
}
