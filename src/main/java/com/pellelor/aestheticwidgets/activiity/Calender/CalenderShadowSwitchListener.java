/*
 * Turns the calendar widget's shadow on or off from a switch and dims the shadow seek bar while
 * the shadow is off.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.widget.CompoundButton;

class CalenderShadowSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityCustomCalender calender;

    public CalenderShadowSwitchListener(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onCheckedChanged(CompoundButton sw, boolean isChecked) {
        // Only the bar's alpha changes here: 1.0 when checked and 0.3 when unchecked.
        calender.binding.sbShadow.setAlpha(isChecked ? 1.0F : 0.3F);
        calender.widget.setShadow(isChecked);
        calender.refreshPreview();
    }
}
