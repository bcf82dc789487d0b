/*
 * Bar listener bound to the photo editor that stores the bar's progress as the widget's border
 * value and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Photo;

import android.widget.SeekBar;

class BorderIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomPhoto activity;

    public BorderIncreaseListener(ActivityCustomPhoto activityCustomPhoto) {
        this.activity = activityCustomPhoto;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.widget.setBorder(progress);
        this.activity.refreshPreview();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
