/*
 * Applies a color chosen from AdapterColorText to itemRomi's color slot 1 and then calls setImage.
 * It differs from CountdownTextColorChoiceListener only in this index, since that listener writes
 * slot 0.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterColorText;
import com.pellelor.aestheticwidgets.model.ItemColorDefault;

class CountdownTextColor2ChoiceListener implements AdapterColorText.OnColorResult {

    public final ActivityCustomCountDown activity;

    public CountdownTextColor2ChoiceListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onColorChosen(ItemColorDefault itemColorDefault) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // The index is fixed at 1 here, so this listener never changes slot 0.
        activityCustomCountDown.itemRomi.setColorAt(1, itemColorDefault.color);
        activityCustomCountDown.setImage();
    }
}
