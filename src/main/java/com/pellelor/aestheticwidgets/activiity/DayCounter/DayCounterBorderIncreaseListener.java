/*
 * Works like the decrease listener. Every progress change sets the widget's border to the raw
 * progress and refreshes through updatePreview, whether it came from the user or from code.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.widget.SeekBar;

class DayCounterBorderIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityCustomDayCounter activity = this.activity;
        // setBorder runs before updatePreview so the preview reads the new value.
        activity.widget.setBorder(progress);
        activity.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public DayCounterBorderIncreaseListener(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
