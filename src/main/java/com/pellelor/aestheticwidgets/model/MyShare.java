/*
 * Persists app state in one SharedPreferences file named "sharedpreferences": the widget list and
 * the last weather as Gson JSON, plus plain int and boolean settings. Every write commits with
 * apply, so it goes to disk in the background while reads in the same process already see the new
 * value. Each load method reads the key its save method writes and falls back to an empty list,
 * null or a default when nothing usable is stored.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MyShare {
    /**
     * An empty list deletes the key instead of storing "[]", so loadWidgets then reads the ""
     * default and returns a new empty list.
     */
    public static void saveWidgets(Context context, ArrayList<ItemRemiWidget> arrayList) {
        SharedPreferences.Editor editor = null;
        if (arrayList.size() == 0) {
            editor = context.getSharedPreferences("sharedpreferences", 0).edit().remove("arr_widget");
        } else {
            editor = context.getSharedPreferences("sharedpreferences", 0).edit().putString("arr_widget", new Gson().toJson(arrayList));
        }
        editor.apply();
    }

    public static ArrayList<ItemRemiWidget> loadWidgets(Context context) {
        String string = context.getSharedPreferences("sharedpreferences", 0).getString("arr_widget", "");
        if (!string.isEmpty()) {
            // The type token carries the element type, so Gson builds ItemRemiWidget objects
            // rather than maps; JSON "null" gives null and falls through to the empty list.
            ArrayList<ItemRemiWidget> widgets = (ArrayList<ItemRemiWidget>) new Gson().fromJson(string, new MyShareWidgetListToken().getType());
            if (widgets != null) {
                return widgets;
            }
        }
        return new ArrayList<>();
    }

    /**
     * The save time and the weather JSON go through two separate editors, each applied on its own.
     */
    public static void saveWeather(Context context, ItemWeather itemWeather) {
        context.getSharedPreferences("sharedpreferences", 0).edit()
                .putLong("time_load_weathers", System.currentTimeMillis()).apply();
        context.getSharedPreferences("sharedpreferences", 0).edit().putString("item_weather", new Gson().toJson(itemWeather))
                .apply();
    }

    public static ItemWeather loadWeather(Context context) {
        String string = context.getSharedPreferences("sharedpreferences", 0).getString("item_weather", "");
        if (string.isEmpty()) {
            return null;
        }
        try {
            return (ItemWeather) new Gson().fromJson(string, new MyShareWeatherToken().getType());
        } catch (Exception unused) {
            return null;
        }
    }

    public static void saveChangePhoto(Context context, int i) {
        context.getSharedPreferences("sharedpreferences", 0).edit().putInt("change_photo", i).apply();
    }

    public static boolean is24HourFormat(Context context) {
        // An unset preference counts as 24-hour.
        return context.getSharedPreferences("sharedpreferences", 0).getBoolean("time_format_24h", true);
    }

    public static int getWindSpeed(Context context) {
        return context.getSharedPreferences("sharedpreferences", 0).getInt("wind_speed", 0);
    }

    /**
     * 0 gives km/h, 1 gives m/s and every other value, negatives included, gives mph, so
     * getWindSpeed's default 0 means km/h.
     */
    public static String getWindSpeedUnit(int index) {
        if (index == 0) {
            return "km/h";
        } else if (index == 1) {
            return "m/s";
        } else {
            return "mph";
        }
    }

    public static void saveWindSpeed(Context context, int i) {
        context.getSharedPreferences("sharedpreferences", 0).edit().putInt("wind_speed", i).apply();
    }
}
