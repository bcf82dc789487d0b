package com.pellelor.aestheticwidgets.activiity.Quotes;

import android.widget.SeekBar;

/**
 * Shadow listener: the progress is stored unscaled through setShadowValue, whether or not shadow
 * is switched on.
 */
class ActivityCustomQuotes$19 implements SeekBar.OnSeekBarChangeListener {
    public final ActivityCustomQuotes activity;

    public ActivityCustomQuotes$19(ActivityCustomQuotes activityQuotesWidget) {
        this.activity = activityQuotesWidget;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.widget.setShadowValue(progress);
        this.activity.refreshPreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
