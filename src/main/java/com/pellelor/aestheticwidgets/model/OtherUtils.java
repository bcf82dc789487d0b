/*
 * Stateless static helpers shared by the widget code. Storage paths all derive from
 * getAppStorageDir, and each directory getter creates its folder on demand before returning the
 * path. Drawable and font helpers size shapes from screen metrics. Weather helpers map condition
 * codes and icon codes to labels, gradient palettes and icon file paths. The remaining helpers
 * schedule a per-minute tick, delete files on throwaway threads through DeleteDirectoryTask and
 * DeleteFileTask, read text from URLs and assets, and build fixed color tables.
 */
package com.pellelor.aestheticwidgets.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.Service.MyService;
import com.pellelor.aestheticwidgets.Service.MyTimerBroadcast;
import com.pellelor.aestheticwidgets.themestyle.Calender.CalendarUtils;
import com.pellelor.aestheticwidgets.themestyle.Countdown.CountdownUtils;
import com.pellelor.aestheticwidgets.themestyle.DayCounter.DayCounterUtils;
import com.pellelor.aestheticwidgets.themestyle.Weather.WeatherUtils;
import com.pellelor.aestheticwidgets.themestyle.bettery.BatteryUtils;
import com.pellelor.aestheticwidgets.themestyle.clock.ClockUtils;
import com.pellelor.aestheticwidgets.themestyle.contact.ContactUtils;
import com.pellelor.aestheticwidgets.themestyle.note.NoteUtils;
import com.pellelor.aestheticwidgets.themestyle.quotes.QuotesUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OtherUtils {
    /**
     * Like the other directory getters, appends a fixed subfolder to getAppStorageDir, calls
     * mkdirs only when the folder is missing, and returns the path whether or not mkdirs
     * succeeded.
     */
    public static String getPackStickerDir(Context context) {
        String stickerDirPath = getAppStorageDir(context) + "/packsticker";
        File pStickerDirPath = new File(stickerDirPath);
        if (!pStickerDirPath.exists()) {
            pStickerDirPath.mkdirs();
        }
        return stickerDirPath;
    }

    /**
     * Same create-on-demand pattern as getPackStickerDir, using the photo subfolder.
     */
    public static String getPhotoDir(Context context) {
        String photoDirPath = getAppStorageDir(context) + "/photo";

        File pPhotoDirPath = new File(photoDirPath);
        if (!pPhotoDirPath.exists()) {
            pPhotoDirPath.mkdirs();
        }
        return photoDirPath;
    }

    public static String getStickerDir(Context context) {
        String stickerDirPath = getAppStorageDir(context) + "/sticker";

        File pStickerDirPath = new File(stickerDirPath);
        if (!pStickerDirPath.exists()) {
            pStickerDirPath.mkdirs();
        }
        return stickerDirPath;
    }

    /**
     * Target folder for weather icon files; getWeatherIconPath builds file names inside whatever
     * directory it is given, such as this one.
     */
    public static String getWeatherIconDir(Context context) {
        String iconDirPath = getAppStorageDir(context) + "/icon_weather";

        File file2 = new File(iconDirPath);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return iconDirPath;
    }

    /**
     * Shows nothing when the device runs API level 25; the duration argument 0 is
     * Toast.LENGTH_SHORT.
     */
    public static void showToast(Context context, int resid) {
        if (Build.VERSION.SDK_INT != 25) {
            Toast.makeText(context, resid, 0).show();
        }
    }

    public static void launchImagePicker(ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        launcher.launch(Intent.createChooser(intent, "Remi Widget"));
    }
    /**
     * Loads assets/fonts/<fontName> into the paint; a null or empty name, or an asset that
     * Typeface.createFromAsset cannot load (it throws a RuntimeException), falls back to normal
     * sans-serif.
     */
    public static void applyFontFromAssets(Context context, Paint paint, String fontName) {
        if (fontName == null || fontName.isEmpty()) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            return;
        }

        try {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
        } catch (RuntimeException ignored) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
    }
    /**
     * Adds a leading zero to any value below 10: 7 gives "07", 12 gives "12", and a negative such
     * as -5 gives "0-5".
     */
    public static String padTwoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }
    /**
     * Arms the next per-minute tick. Below API 26 it starts MyService instead. From API 26 it
     * cancels any pending MyTimerBroadcast alarm and sets a new one-shot alarm only when this
     * package is not an enabled notification listener. Any exception ends the method silently.
     */
    public static void scheduleMinuteAlarm(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 26) {
                // Lower Android: use the background service
                context.startService(new Intent(context, MyService.class));
                return;
            }

            // Android 8.0+
            Intent intent = new Intent(context, MyTimerBroadcast.class);
            // Request code 12222 and the MyTimerBroadcast component match the PendingIntent built
            // below, so this cancel removes the alarm that an earlier call set.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    12222,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

            // ---- Only needed when the notification listener is not enabled ----
            String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            // The secure setting holds the enabled listener components as one string; a plain
            // substring test on the package name decides whether this app is among them, and a
            // null setting counts as not enabled.
            boolean hasListener = listeners != null && listeners.contains(context.getPackageName());

            // When the listener is enabled, the method only cancels the alarm and sets no new one.
            if (!hasListener) {
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent triggerIntent = new Intent(context, MyTimerBroadcast.class);
                PendingIntent pi = PendingIntent.getBroadcast(
                        context,
                        12222,
                        triggerIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                Calendar cal = Calendar.getInstance();
                int second = cal.get(Calendar.SECOND);

                // Seconds 0 to 4 add a full minute, so 12:00:03 fires at 12:01:03. Later seconds
                // round up to the next whole minute, so 12:00:30 fires at 12:01:00.
                if (second <= 4) {
                    // early in the minute: just add 60 seconds
                    cal.add(Calendar.SECOND, 60);
                } else {
                    // set/reset to 00 seconds in the next minute
                    cal.add(Calendar.MINUTE, 1);
                    cal.set(Calendar.SECOND, 0);
                }

                // A single non-repeating RTC alarm, which does not wake the device; each tick
                // needs another call to this method to set the following one.
                am.set(AlarmManager.RTC, cal.getTimeInMillis(), pi);
            }
        } catch (Exception unused) {}
    }
    /**
     * Corner radius is screen width * 4 / 80, that is width / 20, so a 1080 px wide screen gives
     * 54 px corners.
     */
    public static GradientDrawable createRoundedDrawable(Context context, int i) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(context.getResources().getDisplayMetrics().widthPixels * 4.0f / 80.0f);
        drawable.setColor(i);
        return drawable;
    }
    /**
     * Builds a two-state background: the pressed state keeps the color's RGB at alpha 200, and
     * every other state uses the color unchanged.
     */
    public static StateListDrawable createPressedSelector(float rect_cornerRadius, int i) {
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        // Radius scales the given value by 11/45, so 90 gives 22 px; both state drawables use the
        // same radius so the shape does not jump when pressed.
        pressedDrawable.setCornerRadius((rect_cornerRadius * 11.0f) / 45.0f);
        pressedDrawable.setColor(Color.argb(200, Color.red(i), Color.green(i), Color.blue(i)));

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setCornerRadius((rect_cornerRadius * 11.0f) / 45.0f);
        normalDrawable.setColor(i);

        StateListDrawable drawablesSelector = new StateListDrawable();
        // Fades out over 150 ms when leaving a state, which softens the switch back from pressed.
        drawablesSelector.setExitFadeDuration(150);
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so the pressed entry has to be added first or it would never be chosen.
        drawablesSelector.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        drawablesSelector.addState(new int[]{}, normalDrawable);
        return drawablesSelector;
    }
    /**
     * Sizes from the smaller screen side, so the result does not change with orientation. On a
     * 1080 px side the corner radius is 54 px and the stroke 1080 / 200 = 5 px after integer
     * division.
     */
    public static GradientDrawable createStrokedDrawable(Context context, int color) {
        int minSize = getMinScreenSize(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius((minSize * 5.0f) / 100.0f);
        // The fill is the color's RGB at alpha 95, and the stroke uses the color as given.
        drawable.setColor(Color.argb(95, Color.red(color), Color.green(color), Color.blue(color)));
        drawable.setStroke(minSize / 200, color);
        return drawable;
    }
    /**
     * Repeats 2 or 3 gradient stops into a longer back-and-forth sequence; any other length
     * returns the same array object unchanged.
     */
    public static int[] expandGradientColors(int[] colors) {
        int i;
        if (colors.length == 2) {
            i = 12;
        } else {
            if (colors.length != 3) {
                return colors;
            }
            i = 14;
        }
        int[] values = new int[i];
        if (i == 12) {
            // For colors A,B this fills A,B,B,A,A,B,B,A,A,B,B,A, so each pair of entries forms one
            // A-to-B or B-to-A swing.
            values[0] = colors[0];
            values[1] = colors[1];
            values[2] = colors[1];
            values[3] = colors[0];
            values[4] = colors[0];
            values[5] = colors[1];

            values[6] = colors[1];
            values[7] = colors[0];
            values[8] = colors[0];
            values[9] = colors[1];
            values[10] = colors[1];
            values[11] = colors[0];
        } else if (i == 14) {
            // For colors A,B,C this fills A,B,B,C,C,B,B,A,A,B,B,C,C,A, running forward, back and
            // forward again, and ending on A.
            values[0] = colors[0];
            values[1] = colors[1];
            values[2] = colors[1];
            values[3] = colors[2];
            values[4] = colors[2];
            values[5] = colors[1];

            values[6] = colors[1];
            values[7] = colors[0];
            values[8] = colors[0];
            values[9] = colors[1];
            values[10] = colors[1];
            values[11] = colors[2];

            values[12] = colors[2];
            values[13] = colors[0];
        }
        return values;
    }
    /**
     * Looks the widget's style up in the catalogue list for its type and returns that entry's
     * isPremium flag from the first style match; no match returns false.
     */
    public static boolean isPremiumWidget(ItemRemiWidget widget) {
        int typeWidget = widget.getType();
        int idWidget = widget.getStyle();

        switch (typeWidget) {
            case 1:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) WeatherUtils.getMainWidgetItems()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            case 2:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) ClockUtils.getMainWidgetList()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            case 4:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) CalendarUtils.getMainWidgetItems()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            case 5:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) NoteUtils.getMainWidgetList()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            case 6:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) BatteryUtils.getMainWidgets()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            case 7:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) ContactUtils.createDefaultWidgets()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            case 8:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) CountdownUtils.getWidgetItems()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            case 10:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) DayCounterUtils.createDefaultWidgets()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;

            // Every type without its own case, such as 3 or 9, is looked up in the QuotesUtils
            // list.
            default:
                for (ItemMainWidget check : (ArrayList<ItemMainWidget>) QuotesUtils.createQuoteWidgets()) {
                    if (check.style == idWidget) {
                        return check.isPremium;
                    }
                }
                return false;
        }
    }
    /**
     * Compares the decimal text of the double: 0.0 gives "0.0" and returns true, while -0.0 prints
     * as "-0.0" and returns false.
     */
    public static boolean isZeroValue(double d) {
        return "0.0".equals("" + d) || "0".equals("" + d);
    }
    /**
     * Groups condition ids by hundreds: 502 / 100 = 5 gives rain. Exactly 800 is clear and 801 to
     * 899 is clouds. Every other group, 7xx included, falls to the atmosphere label.
     */
    public static String getWeatherDescriptionRes(Context context, int weatherId) {
        switch (weatherId / 100) {
            case 2:
                return context.getString(R.string.thunderstorm);
            case 3:
                return context.getString(R.string.drizzle);
            case 5:
                return context.getString(R.string.rain);
            case 6:
                return context.getString(R.string.snow);
            case 8:
                return weatherId == 800 ? context.getString(R.string.clear) : context.getString(R.string.clouds);
            default:
                return context.getString(R.string.atmosphere);
        }
    }
    /**
     * Each call starts a new unmanaged thread and returns at once, so the caller cannot tell when
     * the deletion finishes or whether it succeeded.
     */
    public static void deleteDirectoryInBackground(String path) {
        new Thread(new DeleteDirectoryTask(path)).start();
    }
    public static void deleteFileInBackground(String path) {
        new Thread(new DeleteFileTask(path)).start();
    }
    /**
     * Removes everything inside the directory but not the directory itself; DeleteDirectoryTask
     * deletes the root afterwards.
     */
    public static void deleteRecursively(String path) {
        // listFiles returns null when the path is not a directory or cannot be read, and then
        // nothing is deleted.
        File[] filesList = new File(path).listFiles();
        if (filesList != null && filesList.length > 0) {
            for (File file : filesList) {
                // Subdirectories are emptied first because File.delete refuses a non-empty
                // directory; the delete below then removes the emptied folder or the plain file.
                if (file.isDirectory()) {
                    deleteRecursively(file.getPath());
                }
                file.delete();
            }
        }
    }
    /**
     * Reverse-geocodes latitude d and longitude value to one place name, preferring the street
     * name, then the sub-admin area, then the admin area. Missing results, empty names and any
     * exception all yield "".
     */
    public static String reverseGeocodeName(Context context, double d, double value) {
        List<Address> list;
        String str = "";
        try {
            // Asks for at most one result in the device's default locale; this Geocoder call runs
            // synchronously.
            list = new Geocoder(context, Locale.getDefault()).getFromLocation(d, value, 1);
            if (list != null && list.size() != 0) {
                Address first = list.get(0);
                String str2 = first.getThoroughfare();
                if (str2 != null) {
                    if (!str2.isEmpty()) {
                        return str2;
                    }
                }
                str = first.getSubAdminArea();
                if (str != null) {
                    if (!str.isEmpty()) {
                        return str;
                    }
                }
                str = first.getAdminArea();
                if (str == null || str.isEmpty()) {
                    return "";
                }
                return str;
            }
        } catch (Exception exception) {
        }
        return "";
    }
    /**
     * Fixed preset table built on each call. Two-color presets pass 0 as the middle argument, and
     * three-color presets pass three parsed colors; Color.parseColor throws
     * IllegalArgumentException on a malformed string.
     */
    public static ArrayList getDefaultColorList() {
        ArrayList<ItemColorDefault> colorList = new ArrayList<>();
        colorList.add(new ItemColorDefault(Color.parseColor("#1CD6FF"), 0, Color.parseColor("#26E3AB")));
        colorList.add(new ItemColorDefault(Color.parseColor("#1CFF69"), 0, Color.parseColor("#26E372")));
        colorList.add(new ItemColorDefault(Color.parseColor("#fe5f75"), 0, Color.parseColor("#fc9842")));
        colorList.add(new ItemColorDefault(Color.parseColor("#f5e3e6"), 0, Color.parseColor("#d9e4f5")));
        colorList.add(new ItemColorDefault(Color.parseColor("#f67062"), 0, Color.parseColor("#fc5296")));
        colorList.add(new ItemColorDefault(Color.parseColor("#d5d0e5"), 0, Color.parseColor("#f3e6e8")));
        colorList.add(new ItemColorDefault(Color.parseColor("#55d284"), 0, Color.parseColor("#f2cf07")));
        colorList.add(new ItemColorDefault(Color.parseColor("#eb6b9d"), 0, Color.parseColor("#ee8c68")));
        colorList.add(new ItemColorDefault(Color.parseColor("#e975a8"), 0, Color.parseColor("#726cf8")));
        colorList.add(new ItemColorDefault(Color.parseColor("#E73333"), 0, Color.parseColor("#FF9A9A")));
        colorList.add(new ItemColorDefault(Color.parseColor("#fcfa67"), Color.parseColor("#8cfc6b"), Color.parseColor("#54d169")));
        colorList.add(new ItemColorDefault(Color.parseColor("#feb16d"), Color.parseColor("#e33981"), Color.parseColor("#ba3a69")));
        colorList.add(new ItemColorDefault(Color.parseColor("#ffa3d5"), Color.parseColor("#d76aff"), Color.parseColor("#7d17a2")));
        colorList.add(new ItemColorDefault(Color.parseColor("#5ff9ff"), Color.parseColor("#34e3af"), Color.parseColor("#29b58b")));
        colorList.add(new ItemColorDefault(Color.parseColor("#b9c3ff"), Color.parseColor("#14c1e0"), Color.parseColor("#009fd5")));
        colorList.add(new ItemColorDefault(Color.parseColor("#e1ff7e"), Color.parseColor("#ff9d00"), Color.parseColor("#e58f52")));
        colorList.add(new ItemColorDefault(Color.parseColor("#74276c"), Color.parseColor("#c53364"), Color.parseColor("#fd8263")));
        colorList.add(new ItemColorDefault(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e863fd")));
        colorList.add(new ItemColorDefault(Color.parseColor("#6CC6F3"), 0, Color.parseColor("#F29BF5")));
        colorList.add(new ItemColorDefault(Color.parseColor("#80ff72"), 0, Color.parseColor("#7ee8fa")));
        colorList.add(new ItemColorDefault(Color.parseColor("#b279a7"), 0, Color.parseColor("#d387ab")));
        colorList.add(new ItemColorDefault(Color.parseColor("#d387ab"), 0, Color.parseColor("#e899dc")));
        colorList.add(new ItemColorDefault(Color.parseColor("#a7acd9"), 0, Color.parseColor("#9e8fb2")));
        colorList.add(new ItemColorDefault(Color.parseColor("#e7a977"), 0, Color.parseColor("#ebbe9b")));
        colorList.add(new ItemColorDefault(Color.parseColor("#ff928b"), 0, Color.parseColor("#ffac81")));
        colorList.add(new ItemColorDefault(Color.parseColor("#233329"), 0, Color.parseColor("#63d471")));
        colorList.add(new ItemColorDefault(Color.parseColor("#fc575e"), 0, Color.parseColor("#90d5ec")));
        colorList.add(new ItemColorDefault(Color.parseColor("#fb8085"), 0, Color.parseColor("#f9c1b1")));
        colorList.add(new ItemColorDefault(Color.parseColor("#3eadcf"), 0, Color.parseColor("#abe9cd")));
        colorList.add(new ItemColorDefault(Color.parseColor("#a88beb"), 0, Color.parseColor("#f8ceec")));
        colorList.add(new ItemColorDefault(Color.parseColor("#f1a7f1"), 0, Color.parseColor("#fad0c4")));
        colorList.add(new ItemColorDefault(Color.parseColor("#ff8489"), 0, Color.parseColor("#d5adc8")));
        colorList.add(new ItemColorDefault(Color.parseColor("#f9d976"), 0, Color.parseColor("#f39f86")));
        colorList.add(new ItemColorDefault(Color.parseColor("#fb7ba2"), 0, Color.parseColor("#fce043")));
        colorList.add(new ItemColorDefault(Color.parseColor("#b58ecc"), 0, Color.parseColor("#5de6de")));
        colorList.add(new ItemColorDefault(Color.parseColor("#d99ec9"), 0, Color.parseColor("#f6f0c4")));
        colorList.add(new ItemColorDefault(Color.parseColor("#0bab64"), 0, Color.parseColor("#3bb78f")));
        colorList.add(new ItemColorDefault(Color.parseColor("#6782b4"), 0, Color.parseColor("#b1bfd8")));
        colorList.add(new ItemColorDefault(Color.parseColor("#9795ef"), 0, Color.parseColor("#f9c5d1")));
        colorList.add(new ItemColorDefault(Color.parseColor("#f53803"), 0, Color.parseColor("#f5d020")));
        colorList.add(new ItemColorDefault(Color.parseColor("#dad2f3"), 0, Color.parseColor("#fba8a4")));
        colorList.add(new ItemColorDefault(Color.parseColor("#574bcd"), Color.parseColor("#2999ad"), Color.parseColor("#41e975")));
        colorList.add(new ItemColorDefault(Color.parseColor("#363553"), Color.parseColor("#903775"), Color.parseColor("#e8458b")));
        colorList.add(new ItemColorDefault(Color.parseColor("#5c2774"), Color.parseColor("#335cc5"), Color.parseColor("#637ffd")));
        colorList.add(new ItemColorDefault(Color.parseColor("#ea5a6f"), Color.parseColor("#de791e"), Color.parseColor("#fccf3a")));
        colorList.add(new ItemColorDefault(Color.parseColor("#f17b41"), Color.parseColor("#e05ba2"), Color.parseColor("#cd4bc9")));
        colorList.add(new ItemColorDefault(Color.parseColor("#8929ad"), Color.parseColor("#436aac"), Color.parseColor("#43b7b8")));
        colorList.add(new ItemColorDefault(Color.parseColor("#276174"), Color.parseColor("#33c58e"), Color.parseColor("#63fd88")));
        colorList.add(new ItemColorDefault(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e963fd")));
        colorList.add(new ItemColorDefault(Color.parseColor("#879af2"), Color.parseColor("#d3208b"), Color.parseColor("#fda000")));
        colorList.add(new ItemColorDefault(Color.parseColor("#07a3b2"), 0, Color.parseColor("#d9ecc7")));
        colorList.add(new ItemColorDefault(Color.parseColor("#849b5c"), 0, Color.parseColor("#bfffc7")));
        colorList.add(new ItemColorDefault(Color.parseColor("#eae5c9"), 0, Color.parseColor("#6cc6cb")));
        colorList.add(new ItemColorDefault(Color.parseColor("#eef3d2"), 0, Color.parseColor("#fc8884")));
        colorList.add(new ItemColorDefault(Color.parseColor("#50d5b7"), 0, Color.parseColor("#067d68")));
        colorList.add(new ItemColorDefault(Color.parseColor("#b51f1a"), 0, Color.parseColor("#f98ef6")));
        colorList.add(new ItemColorDefault(Color.parseColor("#9fa5d5"), 0, Color.parseColor("#e8f5c8")));
        colorList.add(new ItemColorDefault(Color.parseColor("#014871"), 0, Color.parseColor("#a0ebcf")));
        return colorList;
    }
    /**
     * Fixed table of hex color strings, each paired with an integer threshold; entries run in
     * ascending order of that number from -70 to 46, with steps of 5 at the low end and 2 from -32
     * upward.
     */
    public static ArrayList getWeatherColorList() {
        ArrayList<ItemColorWeather> colorList = new ArrayList<>();
        colorList.add(new ItemColorWeather("#83c9d8", -70));
        colorList.add(new ItemColorWeather("#69c0d1", -65));
        colorList.add(new ItemColorWeather("#69c0d1", -60));
        colorList.add(new ItemColorWeather("#5f9cb6", -55));
        colorList.add(new ItemColorWeather("#5e8caa", -50));
        colorList.add(new ItemColorWeather("#5a7a9e", -45));
        colorList.add(new ItemColorWeather("#5a7a9e", -40));
        colorList.add(new ItemColorWeather("#5a7a9e", -35));
        colorList.add(new ItemColorWeather("#593e6e", -32));
        colorList.add(new ItemColorWeather("#593e6e", -30));
        colorList.add(new ItemColorWeather("#884593", -28));
        colorList.add(new ItemColorWeather("#985198", -26));
        colorList.add(new ItemColorWeather("#a05a9d", -24));
        colorList.add(new ItemColorWeather("#8e579d", -22));
        colorList.add(new ItemColorWeather("#7d569d", -20));
        colorList.add(new ItemColorWeather("#6b549e", -18));
        colorList.add(new ItemColorWeather("#51559f", -16));
        colorList.add(new ItemColorWeather("#5562a8", -14));
        colorList.add(new ItemColorWeather("#617bb8", -12));
        colorList.add(new ItemColorWeather("#759fd1", -10));
        colorList.add(new ItemColorWeather("#84bde6", -8));
        colorList.add(new ItemColorWeather("#8dd0f3", -6));
        colorList.add(new ItemColorWeather("#addbef", -4));
        colorList.add(new ItemColorWeather("#c0e2f0", -2));
        colorList.add(new ItemColorWeather("#83c18c", 0));
        colorList.add(new ItemColorWeather("#7dbc74", 2));
        colorList.add(new ItemColorWeather("#71b973", 4));
        colorList.add(new ItemColorWeather("#6dbb95", 6));
        colorList.add(new ItemColorWeather("#65947f", 8));
        colorList.add(new ItemColorWeather("#4e8d59", 10));
        colorList.add(new ItemColorWeather("#75b360", 12));
        colorList.add(new ItemColorWeather("#a2c96b", 14));
        colorList.add(new ItemColorWeather("#c9d968", 16));
        colorList.add(new ItemColorWeather("#e1eab8", 18));
        colorList.add(new ItemColorWeather("#f5ee61", 20));
        colorList.add(new ItemColorWeather("#f4e75f", 22));
        colorList.add(new ItemColorWeather("#f4e75f", 24));
        colorList.add(new ItemColorWeather("#f3bf54", 26));
        colorList.add(new ItemColorWeather("#eda84f", 28));
        colorList.add(new ItemColorWeather("#e68b4b", 30));
        colorList.add(new ItemColorWeather("#e37947", 32));
        colorList.add(new ItemColorWeather("#dc4b42", 34));
        colorList.add(new ItemColorWeather("#dd573f", 36));
        colorList.add(new ItemColorWeather("#dc5581", 38));
        colorList.add(new ItemColorWeather("#c0609e", 40));
        colorList.add(new ItemColorWeather("#c75197", 42));
        colorList.add(new ItemColorWeather("#b54479", 44));
        colorList.add(new ItemColorWeather("#9d3e4f", 46));
        return colorList;
    }
    /**
     * Returns the decoded asset bitmap; if the asset cannot be opened, the bundled default widget
     * icon is returned instead.
     */
    public static Bitmap loadBitmapFromAssets(Context context, String filename) {
        try {
            InputStream is = context.getAssets().open(filename);
            // decodeStream returns null for data it cannot decode, and that null is passed back to
            // the caller.
            Bitmap bmp = BitmapFactory.decodeStream(is);
            is.close();
            return bmp;
        } catch (IOException e) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_widget);
        }
    }
    /**
     * Returns a gradient of varying length: three colors for most groups, two for other snow
     * codes, 721 and other 7xx codes, and four for the default day palette. Callers must not
     * assume a fixed size. The branches are tested in order, and that order matters.
     */
    public static int[] getPaletteForCode(int weatherCode, boolean isNight) {
        int topColor;
        int midColor;
        int bottomColor;

        // Clear
        if (weatherCode == 800) {
            if (isNight) {
                topColor = Color.parseColor("#173150");
                midColor = Color.parseColor("#23263e");
                bottomColor = Color.parseColor("#080718");
            } else {
                topColor = Color.parseColor("#5895e3");
                midColor = Color.parseColor("#60a2f7");
                bottomColor = Color.parseColor("#76b2ff");
            }

        // Codes 801, 802 and 600 share the clear palette
        } else if (weatherCode == 801 ||
                weatherCode == 802 ||
                weatherCode == 600) {

            // 801, 802 and 600 are caught here, before the general 8xx and 6xx tests, so they
            // reuse the clear-sky colors.
            if (isNight) {
                topColor = Color.parseColor("#173150");
                midColor = Color.parseColor("#23263e");
                bottomColor = Color.parseColor("#080718");
            } else {
                topColor = Color.parseColor("#5895e3");
                midColor = Color.parseColor("#60a2f7");
                bottomColor = Color.parseColor("#76b2ff");
            }

        // Other clouds and code 601
        } else if (weatherCode / 100 == 8 ||
                weatherCode == 601) {

            // Any remaining 8xx code, such as 803 (803 / 100 = 8), and 601 get the gray palette.
            // 601 has to be tested here because 601 / 100 = 6 would otherwise select snow.
            if (isNight) {
                topColor = Color.parseColor("#515151");
                midColor = Color.parseColor("#343d47");
                bottomColor = Color.parseColor("#232e3a");
            } else {
                topColor = Color.parseColor("#5e6671");
                midColor = Color.parseColor("#6d7683");
                bottomColor = Color.parseColor("#747f8e");
            }

        // Thunderstorm
        } else if (weatherCode / 100 == 2) {
            // Night bottom and middle colors are identical, so the night thunderstorm gradient
            // flattens in its lower half.
            if (isNight) {
                topColor = Color.parseColor("#1e2e42");
                midColor = Color.parseColor("#3a4859");
                bottomColor = Color.parseColor("#3a4859");
            } else {
                topColor = Color.parseColor("#324D6D");
                midColor = Color.parseColor("#3C5370");
                bottomColor = Color.parseColor("#5D738D");
            }

        // Drizzle
        } else if (weatherCode / 100 == 3) {
            if (isNight) {
                topColor = Color.parseColor("#25364b");
                midColor = Color.parseColor("#22374f");
                bottomColor = Color.parseColor("#344f6e");
            } else {
                topColor = Color.parseColor("#5C89BF");
                midColor = Color.parseColor("#5383BB");
                bottomColor = Color.parseColor("#5C8BC2");
            }

        // Rain
        } else if (weatherCode / 100 == 5) {
            if (isNight) {
                topColor = Color.parseColor("#36393c");
                midColor = Color.parseColor("#37414c");
                bottomColor = Color.parseColor("#333c47");
            } else {
                topColor = Color.parseColor("#626f7e");
                midColor = Color.parseColor("#606c79");
                bottomColor = Color.parseColor("#808c9a");
            }

        // Snow
        } else if (weatherCode / 100 == 6) {
            // Snow codes other than 600 and 601 return only top and bottom colors.
            if (isNight) {
                topColor = Color.parseColor("#1c2429");
                bottomColor = Color.parseColor("#424452");
            } else {
                topColor = Color.parseColor("#6d94b7");
                bottomColor = Color.parseColor("#79aed5");
            }
            return new int[]{topColor, bottomColor};

        // Code 721
        } else if (weatherCode == 721) {
            // 721 is tested before the general 7xx branch below, otherwise 721 / 100 = 7 would
            // give it the atmosphere colors.
            if (isNight) {
                topColor = Color.parseColor("#171614");
                bottomColor = Color.parseColor("#2d2b28");
            } else {
                topColor = Color.parseColor("#4c4a44");
                bottomColor = Color.parseColor("#7b7871");
            }
            return new int[]{topColor, bottomColor};

        // Atmosphere
        } else if (weatherCode / 100 == 7) {
            if (isNight) {
                topColor = Color.parseColor("#373a3c");
                bottomColor = Color.parseColor("#1a1d1f");
            } else {
                topColor = Color.parseColor("#637481");
                bottomColor = Color.parseColor("#505d6b");
            }
            return new int[]{topColor, bottomColor};

        // Default
        } else {
            // Reached by codes outside every group above, such as 4xx, 9xx or negative values
            // (-250 / 100 = -2). Day returns four stops early, and night falls through to the
            // shared three-color return.
            if (!isNight) {
                return new int[]{
                        Color.parseColor("#89C6FF"),
                        Color.parseColor("#4FB5FF"),
                        Color.parseColor("#61BCFE"),
                        Color.parseColor("#C1E5FF")
                };
            }
            // Default night
            topColor = Color.parseColor("#1C3B5F");
            midColor = Color.parseColor("#3B5777");
            bottomColor = Color.parseColor("#173150");
        }

        // Only the three-color branches reach this line; the two-color branches and default day
        // returned earlier.
        return new int[]{topColor, midColor, bottomColor};
    }
    /**
     * A null weather uses code 800 in the day variant, giving the clear-sky day gradient.
     */
    public static int[] getWeatherPalette(Weather weather) {
        int weatherCode = 800;
        boolean isNightIcon = false;

        if (weather != null) {
            weatherCode = weather.getConditionId();
            // Treats any icon code containing "n", such as "10n", as night; getIconCode must not
            // be null here.
            isNightIcon = weather.getIconCode().contains("n");
        }

        return getPaletteForCode(weatherCode, isNightIcon);
    }
    /**
     * Builds up to two uppercase initials from space-separated words: "red green blue" gives "RG".
     * Null, empty or all-space input gives "#", as does any input with no non-empty word.
     */
    public static String getInitials(String str) {
        if (str != null) {
            if (!str.isEmpty()) {
                // Splits on single spaces, so doubled spaces produce empty words, which are
                // skipped; String.split drops trailing empty strings, so "  " yields an empty
                // array.
                String[] words = str.split(" ");
                if (words.length == 0) {
                    return "#";
                }
                StringBuilder sb = new StringBuilder();
                for (String word : words) {
                    if (word != null && !word.isEmpty()) {
                        sb.append(word.charAt(0));
                    }
                    // Checked after every word, so the loop stops as soon as two initials are
                    // collected.
                    if (sb.length() == 2) {
                        break;
                    }
                }
                if (sb.length() == 0) {
                    return "#";
                }
                return sb.toString().toUpperCase();
            }
        }
        return "#";
    }
    /**
     * Maps the icon code to a file inside iconDir. Several night codes reuse the day image: 04n,
     * 09n, 11n and 13n. 10d and 10n map to 10dd.png and 10nn.png, and an unknown code falls back
     * to 50d.png. Weather and its icon code must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public static String getWeatherIconPath(String iconDir, Weather weather) {
        StringBuilder b;
        switch (weather.getIconCode()) {
            case "50d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/50d.png");
                break;
            case "51d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/51d.png");
                break;
            case "02d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/02d.png");
                break;
            case "03d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/03d.png");
                break;
            case "04n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/04d.png");
                break;
            case "03n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/03n.png");
                break;
            case "04d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/04d.png");
                break;
            case "01n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/01n.png");
                break;
            case "02n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/02n.png");
                break;
            case "01d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/01d.png");
                break;
            case "09d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/09d.png");
                break;
            case "09n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/09d.png");
                break;
            case "10d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/10dd.png");
                break;
            case "10n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/10nn.png");
                break;
            case "11d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/11d.png");
                break;
            case "11n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/11d.png");
                break;
            case "13d":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/13d.png");
                break;
            case "13n":
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/13d.png");
                break;
            default:
                b = new StringBuilder();
                b.append(iconDir);
                b.append("/50d.png");
                break;
        }
        return b.toString();
    }
    /**
     * Returns the base path without creating it; the directory getters above create their own
     * subfolders.
     */
    public static String getAppStorageDir(Context context) {
        File appDir = null;
        if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 uses the app-specific external files directory; if it is unavailable
            // (null), returns a fixed path built from the package name instead.
            appDir = context.getExternalFilesDir(null);
            if (appDir != null) return appDir.getAbsolutePath();
            return "/storage/emulated/0/Android/data/" + context.getPackageName();
        } else {
            // Below API 29 builds the path under the external storage root from the package name.
            return Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName();
        }
    }
    public static String getBackgroundDir(Context context) {
        String photoDirPath = getAppStorageDir(context) + "/background";

        File pPhotoDirPath = new File(photoDirPath);
        if (!pPhotoDirPath.exists()) {
            pPhotoDirPath.mkdirs();
        }
        return photoDirPath;
    }
    public static String getOnlineBackgroundDir(Context context) {
        String photoDirPath = getAppStorageDir(context) + "/background_online";

        File pPhotoDirPath = new File(photoDirPath);
        if (!pPhotoDirPath.exists()) {
            pPhotoDirPath.mkdirs();
        }
        return photoDirPath;
    }
    public static String getWeatherBackgroundDir(Context context) {
        String bgWeatherDirPath = getAppStorageDir(context) + "/bg_weather";
        File file = new File(bgWeatherDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return bgWeatherDirPath;
    }
    /**
     * Reads the unit flag from the "sharedpreferences" file, where a missing key means Celsius.
     * Input is Celsius and is converted when the flag is false: 21.4 shows "21°" in Celsius and
     * 21.4 * 1.8 + 32 = 70.52 shows "71°" in Fahrenheit.
     */
    public static String formatTemperature(Context context, float temperature) {
        SharedPreferences sp = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        boolean isCelsius = sp.getBoolean("temp_value", true); // default: Celsius

        float temp = isCelsius
                ? temperature
                : temperature * 1.8f + 32.0f; // Convert to Fahrenheit

        // Math.round on a float returns an int, so the text never carries a decimal part.
        return Math.round(temp) + "°";
    }
    /**
     * Fetches the whole body synchronously and joins the lines with their line breaks removed. It
     * uses the platform default charset, and any failure, such as a malformed URL or a network
     * error, returns "".
     */
    public static String downloadText(String urlstring) {
        // get total data from url
        StringBuilder object = new StringBuilder();
        try {
            URL url = new URL(urlstring);
            // try-with-resources closes the reader, and with it the connection stream, on both
            // normal return and exception.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(url
                    .openStream()))) {
            while (true) {
                String i = bufferedReader.readLine();
                if (i == null) {
                    break;
                }
                object.append(i);
            }
            return object.toString();
            }
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Reads an asset into a string with the platform default charset; an IOException, for example
     * from a missing file, returns "".
     */
    public static String readAssetText(Context ctx, String filename) {
        String json = "";
        try {
            InputStream is = ctx.getAssets().open(filename);
            // The buffer is sized from available() and filled with one read call, so the text is
            // whatever that single read returns.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json =  new String(buffer);
        } catch (IOException ex) {
            return "";
        }
        return json;
    }
    /**
     * The smaller of the current width and height in pixels, so the value stays the same when the
     * device rotates.
     */
    public static int getMinScreenSize(Context context) {
        return Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
    }
    /**
     * The current width in pixels, which changes when the device rotates.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
