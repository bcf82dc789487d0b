package com.pellelor.aestheticwidgets.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.pellelor.aestheticwidgets.R;

import java.util.HashMap;

/**
 * The app's wrapper over the TopOn ad SDK. Banners and natives fill their container when an ad
 * loads and leave it as it is otherwise. Interstitials never hold the app up: the callback goes on
 * once, on the main thread, after the ad closes or at once when there is none. The reward callback
 * runs only when the SDK rewards.
 */
public class TopOnAdsHelper {
    private static final String TAG = "TopOnAdsHelper";

    /**
     * Loaded by loadInterstitialAd; null until then.
     */
    public static ATInterstitial interstitialAd;
    private static ATRewardVideoAd rewardedAd;
    /**
     * The last native ad view put into a container.
     */
    public static ATNativeAdView nativeAdView;
    /**
     * Set from the remote config in the splash.
     */
    public static int multipleClickAd;

    /**
     * Banners preloaded by placement id, taken by showBanner.
     */
    private static final HashMap<String, ATBannerView> preloadedBanners = new HashMap<>();

    /**
     * Subclasses override the one they need.
     */
    public static class AdCallback {
        public void onAdProceed() {
        }

        public void onAdFinished() {
        }
    }

    /**
     * Subclasses override the one they need; both are called on a reward.
     */
    public static class RewardAdCallback {
        public void onRewarded() {
        }

        public void onRewardEarned() {
        }
    }

    public static void preloadBanner(Activity activity, String placementId) {
        // The banner outlives this activity, so it holds the application context.
        ATBannerView bannerView = new ATBannerView(activity.getApplicationContext());
        bannerView.setPlacementId(placementId);
        preloadedBanners.put(placementId, bannerView);
        bannerView.loadAd();
    }

    /**
     * Uses the banner preloaded for this placement if there is one, otherwise loads a new one.
     */
    public static void showBanner(Activity activity, ViewGroup container, String placementId) {
        ATBannerView bannerView = preloadedBanners.remove(placementId);
        if (bannerView == null) {
            loadBanner(activity, container, placementId);
            return;
        }
        bannerView.setBannerAdListener(new BannerListener(container, bannerView));
        bannerView.loadAd();
    }

    public static void loadBanner(Activity activity, ViewGroup container, String placementId) {
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(placementId);
        bannerView.setBannerAdListener(new BannerListener(container, bannerView));
        bannerView.loadAd();
    }

    public static void loadNativeAd(Activity activity, ViewGroup container, String placementId) {
        final ATNative[] holder = new ATNative[1];
        holder[0] = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd nativeAd = holder[0].getNativeAd();
                if (nativeAd == null || activity.isFinishing()) {
                    return;
                }
                ATNativeAdView adView = new ATNativeAdView(activity);
                nativeAd.renderAdContainer(adView, null);
                container.removeAllViews();
                container.addView(adView);
                nativeAdView = adView;
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.d(TAG, "native " + placementId + ": " + adError.getFullErrorInfo());
            }
        });
        holder[0].makeAdRequest();
    }

    public static void showNativeAd(Activity activity, ViewGroup container, String placementId) {
        loadNativeAd(activity, container, placementId);
    }

    /**
     * The exit sheet's native ad. The caller gives no placement, so the main screen's native
     * placement is used.
     */
    public static void showDialogNativeAd(Activity activity, ViewGroup container, ImageView iconView) {
        loadNativeAd(activity, container, activity.getString(R.string.native_color_id));
    }

    public static void loadInterstitialAd(Activity activity, String placementId) {
        ATInterstitial ad = new ATInterstitial(activity, placementId);
        ad.setAdListener(new InterstitialListener(null, false));
        interstitialAd = ad;
        ad.load();
    }

    /**
     * Shows the given interstitial if it is ready; onAdProceed follows its close, or comes at once.
     */
    public static void showInterstitialAd(Activity activity, String placementId, AdCallback callback, ATInterstitial ad) {
        if (ad == null || !ad.isAdReady()) {
            runOnMain(callback::onAdProceed);
            return;
        }
        ad.setAdListener(new InterstitialListener(callback::onAdProceed, false));
        ad.show(activity);
    }

    /**
     * Loads an interstitial and shows it when it arrives; onAdFinished follows its close, or a
     * failed load.
     */
    public static void showInterstitial(Activity activity, String placementId, AdCallback callback) {
        ATInterstitial ad = new ATInterstitial(activity, placementId);
        InterstitialListener listener = new InterstitialListener(callback::onAdFinished, true);
        listener.activity = activity;
        listener.ad = ad;
        ad.setAdListener(listener);
        ad.load();
    }

    public static void loadRewardedAd(Context context, String placementId) {
        ATRewardVideoAd ad = new ATRewardVideoAd(context, placementId);
        rewardedAd = ad;
        ad.load();
    }

    /**
     * Shows the loaded rewarded ad, or loads one and shows it when it arrives. Nothing happens
     * without an ad.
     */
    public static void showRewardAd(Activity activity, String placementId, RewardAdCallback callback) {
        final ATRewardVideoAd ad = rewardedAd != null ? rewardedAd : new ATRewardVideoAd(activity, placementId);
        rewardedAd = ad;
        final boolean[] shown = new boolean[1];
        ad.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (!shown[0] && !activity.isFinishing()) {
                    shown[0] = true;
                    ad.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.d(TAG, "reward " + placementId + ": " + adError.getFullErrorInfo());
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                callback.onRewarded();
                callback.onRewardEarned();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // Ready the next one.
                ad.load();
            }
        });
        if (ad.isAdReady()) {
            shown[0] = true;
            ad.show(activity);
        } else {
            ad.load();
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static final class BannerListener implements ATBannerListener {
        private final ViewGroup container;
        private final ATBannerView bannerView;

        BannerListener(ViewGroup container, ATBannerView bannerView) {
            this.container = container;
            this.bannerView = bannerView;
        }

        @Override
        public void onBannerLoaded() {
            if (bannerView.getParent() == null) {
                container.removeAllViews();
                container.addView(bannerView);
            }
        }

        @Override
        public void onBannerFailed(AdError adError) {
            Log.d(TAG, "banner: " + adError.getFullErrorInfo());
        }
    }

    /**
     * Calls next once: after the ad closes, or when loading fails. With showWhenLoaded the ad is
     * shown as soon as it loads.
     */
    private static final class InterstitialListener implements ATInterstitialListener {
        private final Runnable next;
        private final boolean showWhenLoaded;
        private boolean done;
        Activity activity;
        ATInterstitial ad;

        InterstitialListener(Runnable next, boolean showWhenLoaded) {
            this.next = next;
            this.showWhenLoaded = showWhenLoaded;
        }

        private void proceed() {
            if (!done && next != null) {
                done = true;
                runOnMain(next);
            }
        }

        @Override
        public void onInterstitialAdLoaded() {
            if (showWhenLoaded) {
                ad.show(activity);
            }
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            Log.d(TAG, "interstitial: " + adError.getFullErrorInfo());
            proceed();
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo adInfo) {
            proceed();
        }
    }
}
