/*
 * Bar listener bound to the photo editor that halves the bar's progress into the widget's rounding
 * and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Photo;

import android.widget.SeekBar;

class RoundIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomPhoto activity;

    public RoundIncreaseListener(ActivityCustomPhoto activityCustomPhoto) {
        this.activity = activityCustomPhoto;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar bar, int p, boolean f) {
        this.activity.widget.setRound((p * 50.0f) / 100.0f);
        this.activity.refreshPreview();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
