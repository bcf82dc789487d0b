/*
 * Shows a full-screen splash, initializes Firebase and, only when a network is active, preloads a
 * banner and fetches remote config. The fetch's completion listener then stores remote values and
 * shows an interstitial whose finish callback opens ExploreActivity. A connectivity receiver stays
 * registered from onStart to onStop.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.ConnectivityReceiver;
import com.pellelor.aestheticwidgets.ads.InternetConnectionActivity;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.databinding.ActivitySplashBinding;

public class SplashActivity extends InternetConnectionActivity {
    /**
     * Replaced in every onStart, so onStop always unregisters the instance that the matching
     * onStart registered.
     */
    public ConnectivityReceiver connectivityReceiver2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //make transparent status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // With the layout flags above, content draws behind the system bars, and these transparent
        // colors let it show through.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        connectivityReceiver2 = new ConnectivityReceiver();
        FirebaseApp.initializeApp(getApplicationContext());

        //check connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // must come first or isConnected would throw a NullPointerException.
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            TopOnAdsHelper.preloadBanner(SplashActivity.this, getString(R.string.admob_banner));

            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // A fetch that takes longer than 5 seconds fails, and the completion listener then
            // gets an unsuccessful task.
            builder.setFetchTimeoutInSeconds(5L);
            FirebaseRemoteConfigSettings configSettings = builder.build();
            remoteConfig.setConfigSettingsAsync(configSettings);

            // The listener runs on success and on failure, and in both cases goes on to the
            // interstitial.
            remoteConfig.fetchAndActivate().addOnCompleteListener(new SplashCompleteListener(SplashActivity.this, remoteConfig));

        } else {
            // This branch starts no fetch, so the listener that leads to ExploreActivity is not
            // set up here.
            Toast.makeText(SplashActivity.this, "Internet Connection Is Required", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        IntentFilter iff = new IntentFilter();
        iff.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver2 = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver2, iff);
    }

    @Override
    public final void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver2);
    }
}
