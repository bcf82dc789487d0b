package com.pellelor.aestheticwidgets.Service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings strings kept in the private "sharedpreferences" file. A key never written reads as "".
 */
public class SharePrefs {
    private final SharedPreferences preferences;

    public SharePrefs(Context context) {
        this.preferences = context.getSharedPreferences("sharedpreferences", 0);
    }

    public String getString(String key) {
        return this.preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }
}
