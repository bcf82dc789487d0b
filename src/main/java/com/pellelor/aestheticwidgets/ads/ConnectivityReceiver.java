/*
 * Turns each connectivity broadcast into a single connected or offline flag and passes it to one
 * static listener. A null ConnectivityManager, or no active network, counts as offline. A network
 * that is still connecting counts as connected.
 */
package com.pellelor.aestheticwidgets.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener listener;

    @Override
    public final void onReceive(Context context, Intent intent) {

        boolean isConnected;

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // The listener is static and may be null (no activity started, or it was cleared in
        // onStop); broadcasts in that window are dropped.
        if (listener != null)
            listener.onConnectivityChanged(isConnected);
    }

    public interface ConnectivityReceiverListener {
        void onConnectivityChanged(boolean isConnected);
    }

}
