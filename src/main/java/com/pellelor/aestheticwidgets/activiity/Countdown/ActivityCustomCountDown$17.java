package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.model.ItemBorder;

class ActivityCustomCountDown$17 implements AdapterBorder.BorderResult {

    public final ActivityCustomCountDown activity;

    public ActivityCustomCountDown$17(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onBorderSelected(ItemBorder itemBorder) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setItemBorder(itemBorder);
        activityCustomCountDown.setImage();
    }
}
