package com.pellelor.aestheticwidgets.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pellelor.aestheticwidgets.model.OtherUtils;

/**
 * Target of the one-shot minute alarm set by OtherUtils.scheduleMinuteAlarm (API 26+). Each tick
 * steps slideshows, raises due reminders and refreshes weather, redraws every placed widget and
 * arms the alarm for the next minute.
 */
public class MyTimerBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WidgetManager widgetManager = new WidgetManager(context);
        widgetManager.updateWidgets();
        widgetManager.refreshWidgetImages();
        // The alarm fires once, so it is set again for the next minute.
        OtherUtils.scheduleMinuteAlarm(context);
    }
}
