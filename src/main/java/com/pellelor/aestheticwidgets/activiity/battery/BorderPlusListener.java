/*
 * Seek bar listener that copies each progress value into the activity widget's border and redraws
 * the preview.
 */
package com.pellelor.aestheticwidgets.activiity.battery;

import android.widget.SeekBar;

class BorderPlusListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomBattery activity;

    public BorderPlusListener(ActivityCustomBattery activity) {
        this.activity = activity;
    }

    /**
     * fromUser is ignored, so setProgress calls from code also update the widget.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.widget.setBorder(progress);
        this.activity.refreshPreview();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
