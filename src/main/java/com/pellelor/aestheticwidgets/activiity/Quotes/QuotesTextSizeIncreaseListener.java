/*
 * Seek bar listener that sends each progress value to the widget's text step setter and then
 * redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

import android.widget.SeekBar;

class QuotesTextSizeIncreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomQuotes activity;

    public QuotesTextSizeIncreaseListener(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Like the activity's own step bar, this uses setStepPhotoCapped rather than a raw
        // assignment.
        this.activity.widget.setStepPhotoCapped(progress);
        this.activity.refreshPreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
