/*
 * Seek-bar listener that sets the quotes widget's corner radius from the bar's progress and
 * redraws the preview on each change.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

import android.widget.SeekBar;

class QuotesCornerRadiusIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomQuotes activity;

    public QuotesCornerRadiusIncreaseListener(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    /**
     * Maps progress 0 to 100 onto radius 0 to 50; for example, 40 gives 20.0. onCreate's
     * setProgress uses the inverse, radius × 2.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float maxRadius = 50.0f;
        float floatValue = (float) progress;
        // Converting progress to float before the multiply keeps fractions, so progress 45 gives
        // 45 × 50 / 100 = 22.5, not 22.
        this.activity.widget.setRound((floatValue * maxRadius) / 100.0f);
        this.activity.refreshPreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
