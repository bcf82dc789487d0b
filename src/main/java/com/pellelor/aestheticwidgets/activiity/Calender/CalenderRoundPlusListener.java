/*
 * Turns seek bar progress into the calendar widget's corner rounding and redraws the preview on
 * every change, including changes made from code.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.widget.SeekBar;

class CalenderRoundPlusListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomCalender calender;

    public CalenderRoundPlusListener(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float cast keeps half steps: progress 37 becomes 37 * 50 / 100 = 18.5, and progress
        // 100 becomes 50.0.
        calender.widget.setRound((((float) progress) * 50.0f) / 100);
        calender.refreshPreview();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
