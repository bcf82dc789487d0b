// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.splashad.api.ATSplashAdExtraInfo), which is not served.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
