/*
 * Seek-bar listener that stores progress as the widget's shadow value and redraws the day-counter
 * preview on each change.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.widget.SeekBar;

class DayCounterShadowDecreaseListener implements SeekBar.OnSeekBarChangeListener
{
    public final ActivityCustomDayCounter activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is stored unscaled, even while the shadow switch is off, because the switch
        // listener only dims this bar.
        this.activity.widget.setShadowValue(progress);
        this.activity.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public DayCounterShadowDecreaseListener(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
