/*
 * Passes seek bar progress straight to the calendar widget's shadow value and redraws the preview
 * on every change, including changes made from code.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.widget.SeekBar;

class CalenderShadowMinusListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomCalender calender;

    public CalenderShadowMinusListener(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress goes in unscaled, so a bar at 12 sets shadow 12, and the bar's max is the
        // largest value this can set.
        calender.widget.setShadowValue(progress);
        calender.refreshPreview();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
