/*
 * Font list callback for the second text of the countdown item. It stores the picked font name in
 * font slot 1, then calls setImage.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;

class CountdownFont2ChoiceListener implements AdapterFonts.OnFontItemClick {

    public final ActivityCustomCountDown activity;

    /**
     * Fixed at 1 in the constructor; CountdownFontChoiceListener writes slot 0 instead.
     */
    public final int fontIndex;

    public CountdownFont2ChoiceListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
        this.fontIndex = 1;
    }

    @Override
    public final void onFontClick(String str) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setFontAt(fontIndex, str);
        activityCustomCountDown.setImage();
    }
}
