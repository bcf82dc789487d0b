// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.AdError), which is not served.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    /**
     * The error every stand-in load reports: the stand-in has no ads.
     */
    public static AdError noFill() {
        return new AdError("4001", "No fill (stand-in SDK serves no ads)");
    }
}
