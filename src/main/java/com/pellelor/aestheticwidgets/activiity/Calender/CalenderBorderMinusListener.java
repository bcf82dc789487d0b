/*
 * Writes every seek bar progress value straight into the widget's border and redraws the preview.
 * This happens on each change, whether the user or code moved the bar. Touch start and stop do
 * nothing.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.widget.SeekBar;

class CalenderBorderMinusListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomCalender calender;

    public CalenderBorderMinusListener(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        calender.widget.setBorder(progress);
        calender.refreshPreview();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
