/*
 * Handles the worker's message for AdapterColorBattery by appending the parsed color list to the
 * adapter's colors and redrawing every row.
 */
package com.pellelor.aestheticwidgets.Adapter.battery;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class RefreshHandlerCallback implements Handler.Callback {

    public final AdapterColorBattery adapter;
    public final Activity activity;

    public RefreshHandlerCallback(AdapterColorBattery adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        AdapterColorBattery adapter = this.adapter;
        Activity activity = this.activity;
        // If the activity is gone or being recreated, the parsed colors are dropped and the list
        // stays unchanged.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            adapter.colors.addAll((ArrayList) message.obj);
            adapter.notifyDataSetChanged();
        }
        return true;
    }

}
