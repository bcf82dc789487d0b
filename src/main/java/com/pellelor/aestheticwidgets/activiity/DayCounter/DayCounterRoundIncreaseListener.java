/*
 * Seek-bar listener that turns progress into the widget's corner radius and redraws the
 * day-counter preview on every change, whether made by the user or in code.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.widget.SeekBar;

class DayCounterRoundIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomDayCounter activity;

    public DayCounterRoundIncreaseListener(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is halved into a radius, for example 45 gives 50 × 45 / 100 = 22.5; fromUser is
        // ignored.
        ActivityCustomDayCounter activity = this.activity; activity.widget.setRound(50.0F * (float)progress / 100.0F);
        activity.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
