// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.core.api.ATDebuggerConfig), which is not served.
package com.anythink.core.api;

public class ATDebuggerConfig {
    private final int networkFirmId;

    ATDebuggerConfig(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public static class Builder {
        private final int networkFirmId;

        public Builder(int networkFirmId) {
            this.networkFirmId = networkFirmId;
        }

        public ATDebuggerConfig build() {
            return new ATDebuggerConfig(networkFirmId);
        }
    }
}
