/*
 * Holds stateless static helpers: path builders, a file-system exception factory, receiver
 * registration calls for each custom widget activity, and a request to pin an app widget. The
 * class is abstract and has only static members, so its helpers are called through the class name.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;

import com.pellelor.aestheticwidgets.activiity.Note.ActivityCustomNote;
import com.pellelor.aestheticwidgets.activiity.Photo.ActivityCustomPhoto;
import com.pellelor.aestheticwidgets.activiity.Quotes.ActivityCustomQuotes;
import com.pellelor.aestheticwidgets.activiity.Weather.ActivityCustomWeather;
import com.pellelor.aestheticwidgets.activiity.battery.ActivityCustomBattery;
import com.pellelor.aestheticwidgets.activiity.clock.ActivityCustomClock;
import com.pellelor.aestheticwidgets.activiity.contact.ActivityCustomContact;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class WidgetHelper {
    public static void noop() {
    }

    /**
     * Joins the parts after an empty first element, so {"a", "b"} gives the relative path a/b on a
     * Unix-style file system, and an empty array gives an empty path.
     */
    public static Path path(String[] parts) {
        return Paths.get("", parts);
    }

    /**
     * Joins the same way with ".." in front, so {"a", "b"} gives ../a/b, one level above the
     * current directory.
     */
    public static Path parentPath(String[] parts) {
        return Paths.get("..", parts);
    }

    /**
     * Only builds the exception; the caller decides whether to throw it.
     */
    public static FileSystemException fileException(String message) {
        return new FileSystemException(message);
    }

    /**
     * The register methods differ only in the activity type they accept; each passes the filter
     * with a null receiver and the RECEIVER_NOT_EXPORTED flag.
     */
    public static void registerNoteReceiver(ActivityCustomNote activity, IntentFilter filter) {
        activity.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerPhotoReceiver(ActivityCustomPhoto activity, IntentFilter filter) {
        activity.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerQuotesReceiver(ActivityCustomQuotes activity, IntentFilter filter) {
        activity.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerWeatherReceiver(ActivityCustomWeather activity, IntentFilter filter) {
        activity.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBatteryReceiver(ActivityCustomBattery activity, IntentFilter filter) {
        activity.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerClockReceiver(ActivityCustomClock activity, IntentFilter filter) {
        activity.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerContactReceiver(ActivityCustomContact activity, IntentFilter filter) {
        activity.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The launcher decides whether to pin, and false means pinning is not supported; if
     * pendingIntent is not null, it is sent once the widget is pinned, and no extras are passed.
     */
    public static boolean requestPinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent pendingIntent) {
        return manager.requestPinAppWidget(provider, null, pendingIntent);
    }
}
