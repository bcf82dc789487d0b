/*
 * Click handler for the first font list: writes the picked font to index 0 of the widget's fonts
 * and re-renders the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;

class CalenderPrimaryFontClick implements AdapterFonts.OnFontItemClick {
    public final int fontIndex = 0;
    public final ActivityCustomCalender calender;

    public CalenderPrimaryFontClick(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onFontClick(String fontName) {
        calender.widget.setFontAt(fontIndex, fontName);
        calender.refreshPreview();
    }
}
