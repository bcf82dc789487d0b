// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.rewardvideo.api.ATRewardVideoAd), which is not served.
// No fill by default: loads report onRewardedVideoAdFailed and nothing ever rewards. A test may call
// setStandInFill(true); then a load succeeds and show() plays a "video" that rewards and closes.
// Every callback runs on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static volatile boolean fill = false;

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * For tests only: whether later loads get an ad.
     */
    public static void setStandInFill(boolean fill) {
        ATRewardVideoAd.fill = fill;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = filled;
            ATRewardVideoListener l = listener;
            if (l == null) {
                return;
            }
            if (filled) {
                l.onRewardedVideoAdLoaded();
            } else {
                l.onRewardedVideoAdFailed(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ATRewardVideoListener l = listener;
            if (l != null) {
                l.onReward(info);
                l.onRewardedVideoAdClosed(info);
            }
        });
    }
}
