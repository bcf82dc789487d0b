/*
 * Switch listener that turns the widget's shadow on or off, dims the shadow seek bar while it is
 * off, and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.widget.CompoundButton;

class DayCounterShadowSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final ActivityCustomDayCounter activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ActivityCustomDayCounter activity = this.activity;
        // At 0.3 alpha the bar still takes input, so only its look shows that it is inactive.
        activity.binding.sbShadow.setAlpha(isChecked ? 1.0F : 0.3F);
        activity.widget.setShadow(isChecked);
        activity.updatePreview();
    }

    public DayCounterShadowSwitchListener(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
