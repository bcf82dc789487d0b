/*
 * Handles choices from AdapterBackground for the day-counter widget. A selected ItemBorder becomes
 * the widget's background and the preview is updated, while onClear launches the image picker
 * through backgroundPickerLauncher instead of clearing anything.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBackground;
import com.pellelor.aestheticwidgets.model.ItemBorder;
import com.pellelor.aestheticwidgets.model.OtherUtils;

class DayCounterBackgroundResult implements AdapterBackground.OnBackgroundResult {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onClear() {
        OtherUtils.launchImagePicker(activity.backgroundPickerLauncher);
    }

    @Override
    public void onBorderSelected(ItemBorder selectedBorder) {
        ActivityCustomDayCounter activity = this.activity;
        activity.widget.setItemBackground(selectedBorder);
        activity.updatePreview();
    }

    public DayCounterBackgroundResult(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
