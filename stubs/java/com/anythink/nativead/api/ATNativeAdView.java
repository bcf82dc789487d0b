// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.nativead.api.ATNativeAdView), which is not served.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container a native ad is rendered into.
 */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
