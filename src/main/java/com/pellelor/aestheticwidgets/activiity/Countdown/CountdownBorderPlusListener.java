/*
 * Copies seek bar progress into the countdown item's border value and redraws the preview each
 * time it changes, from a drag or from code.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.widget.SeekBar;

class CountdownBorderPlusListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityCustomCountDown activity;

    public CountdownBorderPlusListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // No scaling is applied: progress 12 sets border 12, so the bar's max bounds the border
        // value; the touch start and stop hooks do nothing.
        activityCustomCountDown.itemRomi.setBorder(progress);
        activityCustomCountDown.setImage();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
