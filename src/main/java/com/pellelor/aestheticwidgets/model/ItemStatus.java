/*
 * Reads the last sticky battery broadcast once, at construction, into a percentage and a charging
 * flag.
 */
package com.pellelor.aestheticwidgets.model;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class ItemStatus {
    public int batteryPercent;
    public boolean batteryKnown;

    public ItemStatus(Context context) {
        batteryKnown = false;
        // A null receiver only fetches the sticky ACTION_BATTERY_CHANGED intent and leaves nothing
        // registered. If no intent comes back, batteryPercent stays 0 and batteryKnown stays
        // false.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            // batteryKnown is the charging flag the renderers read: charging or full.
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            batteryKnown = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Integer division truncates: level 3 of scale 4 gives 75, and level 2 of scale 3
            // gives 66.
            batteryPercent = level * 100 / scale;
        }
    }
}
