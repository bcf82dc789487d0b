// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.splashad.api.ATSplashAd), which is not served.
// No fill: every load reports onNoAdError on the main thread and the ad is never ready.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAdError(AdError.noFill()));
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Never ready, so there is nothing to show.
     */
    public void show(Activity activity, ViewGroup container) {
    }
}
