/*
 * Applies a tapped font to font slot 0 of the day-counter widget and then calls updatePreview.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;

// First font click listener (index = 0)
class DayCounterFirstFontClick implements AdapterFonts.OnFontItemClick {
    public final ActivityCustomDayCounter activity;

    /**
     * It is set once in the constructor and never changed, so every click writes slot 0.
     */
    public final int index;

    public DayCounterFirstFontClick(ActivityCustomDayCounter activity)
    {
        this.activity = activity;
        this.index=0;
    }

    @Override
    public void onFontClick(String font) {
        this.activity.widget.setFontAt(index, font);
        this.activity.updatePreview();
    }
}
