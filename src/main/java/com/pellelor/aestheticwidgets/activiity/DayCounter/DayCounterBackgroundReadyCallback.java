/*
 * Handles the message DayCounterBackgroundDownload sends after saving an online background.
 * msg.what is not checked, and updatePreview runs only if the activity is still alive, not
 * finishing and not changing configuration.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import android.os.Handler;
import android.os.Message;

class DayCounterBackgroundReadyCallback implements Handler.Callback {
    public final ActivityCustomDayCounter activity;

    @Override
    public boolean handleMessage(Message msg) {
        ActivityCustomDayCounter activity = this.activity;
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            activity.updatePreview();
        }

        return true;
    }

    public DayCounterBackgroundReadyCallback(ActivityCustomDayCounter activity) {
        this.activity = activity;
    }
}
