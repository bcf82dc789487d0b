/*
 * Sends the step-photo SeekBar's progress unchanged to itemRomi.setStepPhotoCapped and then calls
 * setImage. Because fromUser is not checked, progress set in code triggers the same update as a
 * drag.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import android.widget.SeekBar;

class CountdownStepPhotoMinusListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityCustomCountDown activity;

    public CountdownStepPhotoMinusListener(ActivityCustomCountDown activityCustomCountDown) {
        this.activity = activityCustomCountDown;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ActivityCustomCountDown activityCustomCountDown = this.activity;
        // The raw progress, for example 5, is passed with no scaling here.
        activityCustomCountDown.itemRomi.setStepPhotoCapped(progress);
        activityCustomCountDown.setImage();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
