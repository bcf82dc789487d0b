/*
 * Moves from the splash screen to ExploreActivity once the ad helper calls onAdFinished, using the
 * splash activity it was built with.
 */
package com.pellelor.aestheticwidgets.activiity;

import android.content.Intent;

import com.pellelor.aestheticwidgets.ads.TopOnAdsHelper;

class AdFinishedCallback extends TopOnAdsHelper.AdCallback {
    private final SplashActivity activity;

    AdFinishedCallback(final SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        //Switch to next activity
        final SplashActivity activity = this.activity;
        Intent intent = new Intent(activity, ExploreActivity.class);
        activity.startActivity(intent);

        // Finishing the splash removes it from the back stack, so Back from ExploreActivity does
        // not return here.
        activity.finish();
    }
}
