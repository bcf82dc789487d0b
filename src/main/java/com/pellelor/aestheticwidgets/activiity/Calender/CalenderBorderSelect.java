/*
 * Adapter callback that applies the chosen border item to the widget being edited and redraws the
 * preview right away.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.model.ItemBorder;

class CalenderBorderSelect implements AdapterBorder.BorderResult {
    public final ActivityCustomCalender calender;

    public CalenderBorderSelect(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onBorderSelected(ItemBorder item) {
        calender.widget.setItemBorder(item);
        calender.refreshPreview();
    }
}
