// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATAdInfo), which is not served.
package com.anythink.core.api;

/**
 * Describes a shown ad; the stand-in knows only the placement.
 */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
