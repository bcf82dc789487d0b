/*
 * Applies a font picked in the font list to the widget's text slot 1 and redraws the day-counter
 * preview.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;

// Second font click listener (index = 1)
class DayCounterSecondFontClick implements AdapterFonts.OnFontItemClick {
    public final ActivityCustomDayCounter activity;

    /**
     * The constructor fixes this at 1, and DayCounterSecondTextColorResult writes the colour of
     * that same slot.
     */
    public final int index;

    public DayCounterSecondFontClick(ActivityCustomDayCounter activity) {
        this.activity = activity;
        this.index = 1;
    }

    @Override
    public void onFontClick(String font) {
        this.activity.widget.setFontAt(index, font);
        this.activity.updatePreview();

    }

}
