/*
 * Sets the calendar widget's corner rounding from seek bar progress and redraws the preview each
 * time the progress changes, from the user or from code.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.widget.SeekBar;

class CalenderRoundSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomCalender calender;

    public CalenderRoundSeekListener(ActivityCustomCalender parent) {
        this.calender = parent;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Halving in float means progress 100 gives round 50.0 and progress 37 gives 18.5; the
        // start and stop touch hooks do nothing.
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
