/*
 * Stores the border picked in the border list on the countdown item and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterBorder;
import com.pellelor.aestheticwidgets.model.ItemBorder;

class CountdownBorderChoiceListener implements AdapterBorder.BorderResult {

    public final ActivityCustomCountDown activity;

    public CountdownBorderChoiceListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onBorderSelected(ItemBorder itemBorder) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // The chosen ItemBorder replaces the item's previous border, and setImage then renders
        // with the new one.
        activityCustomCountDown.itemRomi.setItemBorder(itemBorder);
        activityCustomCountDown.setImage();
    }
}
