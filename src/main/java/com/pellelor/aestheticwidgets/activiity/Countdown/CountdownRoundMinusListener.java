/*
 * Maps SeekBar progress to itemRomi's round value and then calls the activity's setImage. It does
 * this on every change, including ones made in code, since fromUser is not checked.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.widget.SeekBar;

class CountdownRoundMinusListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityCustomCountDown activity;

    public CountdownRoundMinusListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // Multiplying by 50 and dividing by 100 halves the progress: 40 gives 20.0f and 1 gives
        // 0.5f.
        activityCustomCountDown.itemRomi.setRound((((float) progress) * 50.0f) / 100.0f);
        activityCustomCountDown.setImage();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
