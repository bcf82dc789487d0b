/*
 * Seek bar listener that stores each progress value as the activity widget's shadow value and
 * redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.battery;

import android.widget.SeekBar;

class ShadowPlusListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomBattery activity;

    public ShadowPlusListener(ActivityCustomBattery activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is stored without scaling, and fromUser is ignored.
        this.activity.widget.setShadowValue(progress);
        this.activity.refreshPreview();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
