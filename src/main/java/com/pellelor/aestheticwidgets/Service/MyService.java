package com.pellelor.aestheticwidgets.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pellelor.aestheticwidgets.model.OtherUtils;

/**
 * Minute tick below API 26, where OtherUtils.scheduleMinuteAlarm starts this service instead of
 * setting an alarm. Each start runs the same work as MyTimerBroadcast and calls
 * scheduleMinuteAlarm again at the next minute boundary, which starts the service once more.
 */
public class MyService extends Service {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable nextTick = () -> OtherUtils.scheduleMinuteAlarm(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WidgetManager widgetManager = new WidgetManager(this);
        widgetManager.updateWidgets();
        widgetManager.refreshWidgetImages();
        // Only one pending tick is kept, however often the service is started.
        handler.removeCallbacks(nextTick);
        handler.postDelayed(nextTick, 60000L - System.currentTimeMillis() % 60000L);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
