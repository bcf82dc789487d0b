// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.banner.api.ATBannerListener), which is not served.
package com.anythink.banner.api;

import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void onBannerLoaded();

    void onBannerFailed(AdError adError);
}
