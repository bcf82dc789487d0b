/*
 * Seek bar listener that turns each progress value into a corner radius for the activity's widget
 * and redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.battery;

import android.widget.SeekBar;

class RoundMinusListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomBattery activity;

    public RoundMinusListener(ActivityCustomBattery activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The radius is progress × 50 / 100, so 30 gives 15.0 and 100 gives 50.0.
        this.activity.widget.setRound((((float) progress) * 50.0f) / 100.0f);
        this.activity.refreshPreview();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
