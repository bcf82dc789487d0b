// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.interstitial.api.ATInterstitial), which is not served.
// No fill: every load reports onInterstitialAdLoadFail on the main thread and the ad is never ready.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATInterstitialListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onInterstitialAdLoadFail(AdError.noFill()));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Never ready, so there is nothing to show.
     */
    public void show(Activity activity) {
    }
}
