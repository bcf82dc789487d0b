// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATNetworkConfirmInfo), which is not served.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
