/*
 * Click handler for the second font list: writes the picked font to index 1 and re-renders the
 * preview. It is wired only when the style shows that list.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;

class CalenderSecondaryFontClick implements AdapterFonts.OnFontItemClick {
    public final int fontIndex = 1;
    public final ActivityCustomCalender calender;

    public CalenderSecondaryFontClick(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onFontClick(String fontName) {
        calender.widget.setFontAt(fontIndex, fontName);
        calender.refreshPreview();
    }
}
