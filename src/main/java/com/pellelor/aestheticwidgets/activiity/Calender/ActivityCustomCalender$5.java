package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class ActivityCustomCalender$5 implements AdapterColorText.OnColorResult {
    public final ActivityCustomCalender calender;

    public ActivityCustomCalender$5(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onColorChosen(ItemColorDefault item) {
        calender.widget.setColorAt(1, item.color);
        calender.refreshPreview();
    }
}
