/*
 * Applies a colour picked in the text colour list to the widget's text slot 1, then redraws the
 * day-counter preview.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class DayCounterSecondTextColorResult implements AdapterColorText.OnColorResult {

    public final ActivityCustomDayCounter activity;

    @Override
    public void onColorChosen(ItemColorDefault item) {
        ActivityCustomDayCounter activity = this.activity;
        // This is the slot whose font DayCounterSecondFontClick sets, and
        // DayCounterTextColorResult writes slot 0.
        activity.widget.setColorAt(1, item.color);
        activity.updatePreview();
    }

    public DayCounterSecondTextColorResult(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
