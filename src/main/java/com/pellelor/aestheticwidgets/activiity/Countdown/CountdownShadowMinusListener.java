/*
 * Copies the shadow SeekBar's progress into itemRomi's shadow value without scaling, then calls
 * setImage. It reacts to every change, including programmatic ones, and leaves the touch start and
 * stop hooks empty.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.widget.SeekBar;

class CountdownShadowMinusListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityCustomCountDown activity;

    public CountdownShadowMinusListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // Unlike the round listeners, the integer passes through as it is, so 30 stays 30.
        activityCustomCountDown.itemRomi.setShadowValue(progress);
        activityCustomCountDown.setImage();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
