/*
 * Keeps the weather widget's shadow value equal to the SeekBar's progress and redraws the preview
 * on every change. This does exactly what WeatherShadowDecreaseListener does.
 */
package com.pellelor.aestheticwidgets.activiity.Weather;

import android.widget.SeekBar;

class WeatherShadowIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Activity whose widget and preview are updated, fixed at construction.
     */
    public final    ActivityCustomWeather weather;
    public WeatherShadowIncreaseListener(    ActivityCustomWeather activity) {
        this.weather = activity;
    }

    /**
     * Progress is stored unchanged as the shadow value, and the preview is redrawn.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.weather.widget.setShadowValue(progress);
        // The redraw runs after the setter, and it runs whether or not the user moved the bar.
        this.weather.refreshPreview();

    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
