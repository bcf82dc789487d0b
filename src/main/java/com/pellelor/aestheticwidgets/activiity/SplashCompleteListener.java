package com.pellelor.aestheticwidgets.activiity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pellelor.aestheticwidgets.R;
import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;
import com.pellelor.aestheticwidgets.model.MyConst;

public final class SplashCompleteListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public SplashCompleteListener(final SplashActivity activity, final FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        final SplashActivity activity = this.activity;
        if (task.isSuccessful()) {
            FirebaseRemoteConfig remoteConfig = this.remoteConfig;
            // These values are stored before the interstitial is shown, so screens opened after it
            // can read them.
            MyConst.sharedValue = remoteConfig.getString("Base_url");
            // A missing or non-numeric remote value keeps the old count, and the interstitial
            // below is still requested.
            try {
                TopOnAdsHelper.multipleClickAd = Integer.parseInt(remoteConfig.getString("multipleClickAd"));
            } catch (NumberFormatException e) {
            }
        }
        int of = R.string.admob_full_screen_id;

        // AdFinishedCallback opens ExploreActivity once the helper reports that this ad has
        // finished. A failed fetch goes on too, with the values held before.
        TopOnAdsHelper.showInterstitial(activity, activity.getString(of), new AdFinishedCallback(activity));
    }
}
