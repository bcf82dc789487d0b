package com.pellelor.aestheticwidgets.activiity.Calender;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class ActivityCustomCalender$4 implements AdapterColorText.OnColorResult {
    public final ActivityCustomCalender calender;

    public ActivityCustomCalender$4(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onColorChosen(ItemColorDefault item) {
        calender.widget.setColorAt(0, item.color);
        calender.refreshPreview();
    }
}
