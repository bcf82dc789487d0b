/*
 * Font list callback for the first text of the countdown item. It stores the picked font name in
 * font slot 0, then calls setImage.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.pellelor.aestheticwidgets.Adapter.clock.AdapterFonts;

class CountdownFontChoiceListener implements AdapterFonts.OnFontItemClick {

    public final ActivityCustomCountDown activity;

    /**
     * Fixed at 0 in the constructor; CountdownFont2ChoiceListener writes slot 1.
     */
    public final int fontIndex;

    public CountdownFontChoiceListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
        this.fontIndex = 0;
    }

    @Override
    public final void onFontClick(String str) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        activityCustomCountDown.itemRomi.setFontAt(fontIndex, str);
        activityCustomCountDown.setImage();
    }
}
