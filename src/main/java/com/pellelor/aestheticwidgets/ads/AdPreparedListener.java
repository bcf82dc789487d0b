/*
 * Listens for a MediaPlayer finishing preparation and, when called, reads the native ad view held
 * in TopOnAdsHelper.
 */
package com.pellelor.aestheticwidgets.ads;

import android.media.MediaPlayer;

import com.anythink.nativead.api.ATNativeAdView;

public final class AdPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mp) {

        ATNativeAdView adView = TopOnAdsHelper.nativeAdView;
    }
}
