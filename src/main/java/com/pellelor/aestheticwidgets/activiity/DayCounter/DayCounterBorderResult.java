/*
 * Stores the ItemBorder chosen in AdapterBorder as the widget's item border and calls
 * updatePreview. This is separate from the integer that the border SeekBar listeners pass to
 * setBorder.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.model.ItemBorder;

class DayCounterBorderResult implements AdapterBorder.BorderResult {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onBorderSelected(ItemBorder border) {
        ActivityCustomDayCounter activity = this.activity;
        activity.widget.setItemBorder(border);
        activity.updatePreview();
    }

    public DayCounterBorderResult(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
