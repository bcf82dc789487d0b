/*
 * Copies each border SeekBar progress value unscaled into widget.setBorder, then calls
 * updatePreview. The touch start and stop hooks are empty, so updates happen during the drag
 * rather than on release.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.widget.SeekBar;

class DayCounterBorderSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomDayCounter activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityCustomDayCounter activity = this.activity;
        activity.widget.setBorder(progress);
        activity.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public DayCounterBorderSeekListener(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
