/*
 * Adapter callback for the calendar editor's background list. Choosing an item makes it the widget
 * background and redraws the preview. The clear action opens the image picker through the
 * activity's background launcher.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class CalenderBackgroundSelect implements AdapterBackground.OnBackgroundResult {
    public final ActivityCustomCalender calender;

    public CalenderBackgroundSelect(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onBorderSelected(ItemBorder item) {
        calender.widget.setItemBackground(item);
        calender.refreshPreview();
    }

    @Override
    public final void onClear() {
        OtherUtils.launchImagePicker(calender.backgroundPickLauncher);
    }
}
