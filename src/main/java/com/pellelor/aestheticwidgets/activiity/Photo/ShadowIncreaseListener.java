/*
 * Bar listener bound to the photo editor that stores the bar's progress as the widget's shadow
 * value and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Photo;

import android.widget.SeekBar;

class ShadowIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomPhoto activity;

    public ShadowIncreaseListener(ActivityCustomPhoto activityCustomPhoto) {
        this.activity = activityCustomPhoto;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar bar, int p, boolean f) {
        this.activity.widget.setShadowValue(p);
        this.activity.refreshPreview();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
