/*
 * Seek bar listener that writes each progress value into the activity's widget border and then
 * redraws the preview.
 */
package com.pellelor.aestheticwidgets.activiity.Quotes;

import android.widget.SeekBar;

class QuotesBorderDecreaseListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomQuotes activity;

    public QuotesBorderDecreaseListener(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads activity.widget on every call, so it always follows the activity's current widget
        // field.
        this.activity.widget.setBorder(progress);
        this.activity.refreshPreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
