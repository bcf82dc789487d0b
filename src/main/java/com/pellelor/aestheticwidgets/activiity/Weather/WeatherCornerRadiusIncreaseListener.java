/*
 * Seek-bar listener that sets the weather widget's corner radius from progress and redraws the
 * preview on each change.
 */
package com.pellelor.aestheticwidgets.activiity.Weather;

import android.widget.SeekBar;

class WeatherCornerRadiusIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final    ActivityCustomWeather weather;
    public WeatherCornerRadiusIncreaseListener(    ActivityCustomWeather activity) {
        this.weather = activity;
    }

    /**
     * Progress 0–100 maps to round 0–50. For example, 33 × 50 = 1650, and 1650 / 100f = 16.5.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The product progress × 50 is integer math before the float division, and it stays exact
        // until progress passes about 42.9 million, where the int overflows.
        this.weather.widget.setRound((progress * 50) / 100.0F);
        this.weather.refreshPreview();
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
