// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.api.NativeAd), which is not served.
// The stand-in never fills, so no NativeAd is ever made.
package com.anythink.nativead.api;

import android.view.View;

public abstract class NativeAd {
    public abstract void renderAdContainer(ATNativeAdView adView, View selfRenderView);
}
