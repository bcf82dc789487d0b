/*
 * Main-thread callback for CalenderBackgroundDownload's done message. It re-renders the preview
 * unless the activity is destroyed, finishing or being recreated, and in every case reports the
 * message as handled.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import android.os.Handler;
import android.os.Message;

class CalenderDownloadDoneCallback implements Handler.Callback {
    public final ActivityCustomCalender calender;

    public CalenderDownloadDoneCallback(ActivityCustomCalender calender) {
        this.calender = calender;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (calender.isDestroyed() || calender.isFinishing() || calender.isChangingConfigurations())
            return true;
        calender.refreshPreview();
        return true;
    }
}
