/*
 * Base activity that keeps the no-internet dialog in step with connectivity while it is started.
 * onStart registers a fresh receiver, checks the current network at once, and makes this activity
 * the receiver's static listener. Later broadcasts then show or dismiss the shared dialog in
 * Config. onStop undoes the registration and the listener only if it still points here.
 */
package com.pellelor.aestheticwidgets.ads;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InternetConnectionActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Set in onCreate and passed to Config as the dialog's context, so onCreate must run before
     * any connectivity callback.
     */
    public InternetConnectionActivity selfActivity;
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public final void onConnectivityChanged(boolean isConnected) {

        if (isConnected) {
            if ((Config.dialog != null) && Config.dialog.isShowing()) {
                Config.dialog.dismiss();
            }
        } else {
            // An offline report shows the dialog unless one is already showing.
            Config.showNoInternetDialog(selfActivity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver is made on each start so that onStop unregisters exactly the instance
        // registered here.
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);

        boolean isConnected;

        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // This immediate check covers being offline already at start, before any broadcast reaches
        // the listener.
        if (!isConnected) {
            Config.showNoInternetDialog(selfActivity);
        }

        // register connection status listener
        ConnectivityReceiver.listener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfActivity = this;
        connectivityReceiver = new ConnectivityReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver);
        // During a switch between activities, the next one's onStart can run before this onStop.
        // The guard keeps that newer listener in place.
        if (ConnectivityReceiver.listener == this) {
            ConnectivityReceiver.listener = null;
        }
    }
}
