/*
 * Writes a color picked in the text color list into the calendar widget's color slot 0 and redraws
 * the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class CalenderPrimaryColorSelect implements AdapterColorText.OnColorResult {
    public final ActivityCustomCalender calender;

    public CalenderPrimaryColorSelect(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onColorChosen(ItemColorDefault item) {
        // Slot 0 is the primary color; the secondary listener writes slot 1 the same way.
        calender.widget.setColorAt(0, item.color);
        calender.refreshPreview();
    }
}
