package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class ActivityCustomDayCounter$5 implements AdapterColorText.OnColorResult {

    public final ActivityCustomDayCounter activity;

    @Override
    public void onColorChosen(ItemColorDefault item) {
        ActivityCustomDayCounter activity = this.activity;
        activity.widget.setColorAt(1, item.color);
        activity.updatePreview();
    }

    public ActivityCustomDayCounter$5(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
