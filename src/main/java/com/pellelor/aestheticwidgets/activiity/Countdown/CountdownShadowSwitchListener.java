/*
 * Toggles the countdown widget's shadow from a switch. The shadow bar is dimmed or restored,
 * itemRomi's shadow flag follows the checked state, and setImage is called after both.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.view.View;
import android.widget.CompoundButton;

class CountdownShadowSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityCustomCountDown activity;

    public CountdownShadowSwitchListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        View shadowBar = activityCustomCountDown.binding.sbShadow;
        // Only the alpha changes, to 1.0 when checked and 0.3 when not, and the bar itself is left
        // in place.
        shadowBar.setAlpha(isChecked ? 1.0f : 0.3f);
        activityCustomCountDown.itemRomi.setShadow(isChecked);
        activityCustomCountDown.setImage();
    }
}
