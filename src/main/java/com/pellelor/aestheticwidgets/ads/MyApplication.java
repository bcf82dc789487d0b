/*
 * Application entry point that starts Firebase, the TopOn ads SDK and OneSignal, and shows a
 * splash ad each time the app returns to the foreground. Activity lifecycle callbacks track the
 * current activity. The process lifecycle ON_START event triggers onMoveToForeground, which
 * inflates an ad container into that activity and hands it to the SDK. adShowing is set by
 * onAdShow and cleared by onAdDismiss; onAdDismiss also removes the container and preloads the
 * next ad, so one ad is normally ready for the next foreground.
 */
package com.pellelor.aestheticwidgets.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATDebuggerConfig;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.activiity.SplashActivity;

public class MyApplication extends Application implements ATSplashExListener, Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned in onCreate; until then getInstance returns null.
     */
    public static MyApplication instance = null;
    public ATSplashAd splashAd;

    /**
     * Last activity reported as started or resumed, cleared when it is destroyed; the splash ad is
     * shown in it.
     */
    public Activity currentActivity;

    private View splashAdView;


    public final String splashExtra = "";
    /**
     * True between onAdShow and onAdDismiss. It stops a second ad from being shown over one
     * already on screen.
     */
    public boolean adShowing = false;

    public final synchronized static MyApplication getInstance() {
        return instance;
    }


    // Called when the application is starting, before any other application objects have been created.
    @Override
    public final void onCreate() {
        super.onCreate();

        // From API 28, WebView data directories cannot be shared across processes, so each
        // non-main process gets its own suffix, based on its process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        instance = this;

        // Registered before any activity starts, so currentActivity is set by the time the first
        // foreground event arrives.
        MyApplication.this.registerActivityLifecycleCallbacks(this);
        FirebaseApp.initializeApp(instance);
        // Initialize the ads SDK
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(this);
        ATSDK.init(this, getString(R.string.app_id_top_on), getString(R.string.app_key_top_on));
        ATSDK.testModeDeviceInfo(this, deviceInfo -> Log.e("ContentValues", "deviceInfo: " + deviceInfo));
        // ON_START here fires when the whole app comes to the foreground, including the first
        // launch, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The ad is built with the application as context and this class as listener, so all
        // splash callbacks arrive here.
        splashAd = new ATSplashAd(MyApplication.this, getString(R.string.splash_id_top_on), MyApplication.this, 5000, splashExtra);
        // Preloads the ad so that isAdReady can already be true at the first foreground event.
        splashAd.loadAd();

        ATSDK.setDebuggerConfig(this, "YOUR_TEST_DEVICE_ID",new ATDebuggerConfig.Builder(1).build());

        FirebaseAnalytics.getInstance(MyApplication.this);

        // Verbose Logging set to help debug issues.
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization

        OneSignal.initWithContext(this,"YOUR_ONESIGNAL_APP_ID");


        // requestPermission will show the native Android notification permission prompt.
        OneSignal.getNotifications().requestPermission(false, Continue.none());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Both started and resumed update the field, so it follows whichever activity most
        // recently came forward.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only if it is still the tracked activity, since a newer activity may already
        // have replaced it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        adShowing = false;
        // Removes the container that onMoveToForeground added to the activity's content, then
        // loads the next ad for the following foreground.
        if (splashAdView != null && splashAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashAdView.getParent()).removeView(splashAdView);
        }
        splashAdView = null;
        splashAd.loadAd();

    }

    @Override
    public final void onAdShow(ATAdInfo atAdInfo) {
        adShowing = true;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // There are three cases. An ad not showing and ready is shown; one not ready is loaded. If
        // an ad is already showing, another load is started instead.
        Log.e("ContentValues", "onMoveToForeground: ............splash");
        // app moved to foreground
        if (!adShowing) {
            if (splashAd.isAdReady()) {
                Log.e("ContentValues", "onMoveToForeground: show splash ad");
                LayoutInflater inflater = LayoutInflater.from(this);
                // SplashActivity is skipped, so returning to the foreground on that screen shows
                // nothing and leaves the ready ad for later.
                if (!(currentActivity instanceof SplashActivity)) {
                    // The inflated container is added to the current activity's content and
                    // handed to the SDK as the ad container; it is removed when the ad is dismissed.
                    ViewGroup content = currentActivity.findViewById(android.R.id.content);
                    // Inflating with attachToRoot false takes layout params from content; the view
                    // is added to content explicitly on the next lines.
                    View view = inflater.inflate(R.layout.activity_show_splash_ad, content, false);
                    FrameLayout frameLayout = view.findViewById(R.id.splashLayout);
                    content.addView(view);
                    splashAdView = view;
                    splashAd.show(currentActivity, frameLayout);
                }
            } else {
                splashAd.loadAd();
            }
        } else {
            splashAd.loadAd();
        }
    }


    @Override
    public final void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    /**
     * A failed load is not retried here; the next foreground event or dismissal calls loadAd
     * again.
     */
    @Override
    public final void onNoAdError(AdError adError) {

    }

    @Override
    public final void onAdLoaded(boolean b) {

    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }

    @Override
    public final void onAdLoadTimeout() {

    }

    /**
     * Clicks leave adShowing unchanged; only onAdShow and onAdDismiss change it.
     */
    @Override
    public final void onAdClick(ATAdInfo atAdInfo) {

    }


}
