/*
 * Writes a color picked in the text color list into the calendar widget's color slot 1 and redraws
 * the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class CalenderSecondaryColorSelect implements AdapterColorText.OnColorResult {
    public final ActivityCustomCalender calender;

    public CalenderSecondaryColorSelect(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onColorChosen(ItemColorDefault item) {
        // Slot 1 is the secondary color; the primary listener writes slot 0 the same way.
        calender.widget.setColorAt(1, item.color);
        calender.refreshPreview();
    }
}
