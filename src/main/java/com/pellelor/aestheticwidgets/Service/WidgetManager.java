/*
 * Keeps home-screen widget state current. updateWidgets loads the saved ItemRemiWidget entries
 * from MyShare, advances slideshow photos on an interval kept in shared preferences, and fires
 * overdue reminder notifications. It also starts a background weather fetch when the cached
 * weather is from a different hour. Item changes are written back only when something changed,
 * while the weather result arrives later through a Handler callback that saves it and calls
 * refreshWidgetImages. The weatherFetching flag is the only state kept across calls, so only one
 * fetch is in flight at a time.
 */
package com.pellelor.aestheticwidgets.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.SplashActivity;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;
import com.pellelor.aestheticwidgets.model.ItemWeather;
import com.pellelor.aestheticwidgets.model.MyShare;
import com.pellelor.aestheticwidgets.model.WeatherFetchTask;

import java.util.ArrayList;
import java.util.Calendar;

public class WidgetManager {

    public final Context context;
    /**
     * Set before a fetch thread starts and cleared in the Handler callback on whatever message
     * arrives, so repeated updateWidgets calls skip weather until the previous fetch reports back.
     */
    public boolean weatherFetching = false;

    public WidgetManager(Context context) {
        this.context = context;
    }


    /**
     * Call this on a thread with a Looper, because the weather path builds a Handler bound to the
     * calling thread's Looper.
     */
    public final void updateWidgets() {
        // ── Tick slideshow photo changes ───────────────────────────────────────
        boolean updatePhoto = (Math.abs(System.currentTimeMillis()
                - context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getLong("time_old", 0L))
                - context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).getInt("change_photo", 1) * 60L * 1000L) > 0;
        // True once the time since time_old exceeds change_photo minutes (default 1): with
        // change_photo 5 and 301,000 ms elapsed, 301,000 − 300,000 > 0. A missing time_old reads
        // as 0, so the first run ticks, and resetting it here starts the next interval.
        if (updatePhoto) {
            context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit()
                    .putLong("time_old", System.currentTimeMillis()).apply();
        }

        ArrayList<ItemRemiWidget> widgets = MyShare.loadWidgets(context);
        // With no saved items nothing else happens, though the time_old reset above has already
        // been written.
        if (widgets.size() == 0) return;

        boolean needWeather = false;
        boolean widgetsChanged = false;

        for (ItemRemiWidget item : widgets) {
            // Any type 1 item makes the weather check below run once for the whole pass.
            if (item.getType() == 1) {
                needWeather = true;
            } else if (item.getType() == 3) {
                if (updatePhoto) {
                    int next = item.getStepPhoto() + 1;
                    // Wraps to the first photo, so with three photos step 2 becomes 0; an empty
                    // photo list also yields 0.
                    if (next >= item.getArrPhoto().size()) next = 0;
                    item.setStepPhoto(next);
                    widgetsChanged = true;
                }
            } else if (item.getType() == 8) {
                // Clearing the sound flag when the reminder fires makes each reminder notify only
                // once, since cleared items are skipped here.
                if (!item.isEnbSound()) continue;
                if (item.getTime() <= System.currentTimeMillis()) {
                    item.setEnbSound(false);
                    showNotification(item);
                    widgetsChanged = true;
                }
            }
        }

        // ── Weather fetch ──────────────────────────────────────────────────────
        if (needWeather && !weatherFetching) {
            // A refresh needs a cached entry, because its coordinates and city name feed the
            // fetch; with no cache no request is made.
            ItemWeather cached = MyShare.loadWeather(context);
            if (cached != null && cached.getCurrent() != null) {
                Calendar calendar = Calendar.getInstance();
                int dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR);
                int hourNow = calendar.get(Calendar.HOUR_OF_DAY);
                // The cached timestamp is in seconds, so it is multiplied into milliseconds before
                // being read in the local calendar.
                calendar.setTimeInMillis(cached.getCurrent().getTimestamp() * 1000L);
                int dayOfYearData = calendar.get(Calendar.DAY_OF_YEAR);
                int hourData = calendar.get(Calendar.HOUR_OF_DAY);

                // Refresh when the cached data's day or hour no longer match
                boolean stale = (dayOfYearNow != dayOfYearData) || (hourNow != hourData);
                // For example, data stamped 14:20 and a current time of 15:05 on the same day give
                // differing hours, so the data is stale.
                if (stale) {
                    ConnectivityManager cm =
                            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean hasNetwork = cm.getActiveNetworkInfo() != null
                            && cm.getActiveNetworkInfo().isConnected();

                    // No fetch is attempted offline, and weatherFetching stays false so a later
                    // pass can retry.
                    if (hasNetwork) {
                        weatherFetching = true;
                        double lat = cached.getLat();
                        double lng = cached.getLon();
                        String cityName = cached.getName();
                        // Clears the flag for any message, but saves and redraws only when what is
                        // 2 and a non-null ItemWeather is attached.
                        Handler handler = new Handler(msg -> {
                            weatherFetching = false;
                            if (msg.what == 2) {
                                ItemWeather updated = (ItemWeather) msg.obj;
                                if (updated != null) {
                                    MyShare.saveWeather(context, updated);
                                    refreshWidgetImages();
                                }
                            }
                            return true;
                        });
                        // The task reports through the handler, so this method returns before the
                        // weather arrives.
                        new Thread(new WeatherFetchTask(lat, lng, cityName, handler)).start();
                    }
                }
            }
        }

        // ── Persist widget state ───────────────────────────────────────────────
        if (widgetsChanged) {
            // Saved only after a photo step or a reminder firing; weather results are saved
            // separately by the callback.
            MyShare.saveWidgets(context, widgets);
        }
    }

    /**
     * Scans saved alarm widgets and fires a notification for any that are overdue,
     * without touching slideshow or weather logic.
     */
    public final void notifyDueReminders() {
        // Uses the same conditions and flag clearing as the type 8 branch of updateWidgets, so an
        // item fired by either method is skipped by the other afterwards.
        ArrayList<ItemRemiWidget> widgets = MyShare.loadWidgets(context);
        if (widgets.size() == 0) return;

        boolean widgetsChanged = false;
        for (ItemRemiWidget item : widgets) {
            if (item.getType() == 8 && item.isEnbSound()
                    && item.getTime() <= System.currentTimeMillis()) {
                item.setEnbSound(false);
                showNotification(item);
                widgetsChanged = true;
            }
        }
        if (widgetsChanged) {
            MyShare.saveWidgets(context, widgets);
        }
    }

    public final void showNotification(ItemRemiWidget item) {
        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and recreating an existing channel id does not add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must equal the builder's channel id below.
            NotificationChannel ch = new NotificationChannel("10242310", context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH);
            ch.setDescription(context.getString(R.string.channel_description));
            nm.createNotificationChannel(ch);
        }

        String content = item.getNote();
        if (content == null) content = "";

        Intent openIntent = new Intent(context, SplashActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes these notifications share one
        // PendingIntent; FLAG_IMMUTABLE is required on newer Android releases.
        PendingIntent pi = PendingIntent.getActivity(
                context, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap largeBitmap = BaseProvider.renderWidget(context, item);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "10242310");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true)
                .setSmallIcon(R.drawable.icon_widget)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setLargeIcon(largeBitmap)
                .setContentIntent(pi)
                .setGroup("countdown_group");
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Passing null to bigLargeIcon hides the large icon when the notification is expanded,
        // leaving the big picture.
        builder.setStyle(new NotificationCompat.BigPictureStyle()
                .bigPicture(largeBitmap)
                .bigLargeIcon((Bitmap) null));

        if (nm != null) {
            // The id is type times 100 plus style, so type 8 style 3 gives 803, and a later
            // notification with the same type and style replaces the earlier one.
            nm.notify(item.getType() * 100 + item.getStyle(), builder.build());
        }
    }

    public final void refreshWidgetImages() {

        ArrayList<ItemRemiWidget> widgets = MyShare.loadWidgets(context);
        if (widgets.size() == 0) return;

        int[] appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, BaseProvider.class));
        // Exits early when no BaseProvider widgets are placed.
        if (appWidgetIds == null || appWidgetIds.length == 0) return;

        RemoteViews rv;
        for (ItemRemiWidget item : widgets) {
            Bitmap bitmap = BaseProvider.renderWidget(context, item);

            Bitmap resizedBitmap = bitmap;
            int maxSize = 400;
            int outW = bitmap.getWidth();
            int outH = bitmap.getHeight();
            // Scales so the longer side is 400 px and the aspect ratio is kept: 800×600 (ratio
            // 1.33) becomes 400×300, 300×600 (ratio 0.5) becomes 200×400, and a square takes the
            // else branch as 400×400. Smaller images are scaled up.
            float ratio = (float) outW / (float) outH;
            if (ratio > 1) { outW = maxSize; outH = (int) (maxSize / ratio); }
            else           { outH = maxSize; outW = (int) (ratio * maxSize); }
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, outW, outH, true);

            for (Integer id : item.getArrIdWidget()) {
                rv = BaseProvider.buildLaunchViews(context, id);
                rv.setImageViewBitmap(R.id.imgBackground, resizedBitmap);
                // A failure for one id is swallowed, so the remaining ids and items still update.
                try {
                    AppWidgetManager.getInstance(context).updateAppWidget(id, rv);
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }
}
