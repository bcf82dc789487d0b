/*
 * Seek bar listener that stores each progress value as the widget's shadow value and redraws the
 * preview.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

import android.widget.SeekBar;

class QuotesShadowDecreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomQuotes activity;

    public QuotesShadowDecreaseListener(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is stored as is, with no scaling, matching the activity's own shadow bar.
        this.activity.widget.setShadowValue(progress);
        this.activity.refreshPreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
