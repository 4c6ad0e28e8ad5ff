/* Stand-in for the Kuaishou ads SDK's init config: keeps the start callback for KsAdSDK.start. */
package com.kwad.sdk.api;

public class SdkConfig {
    static KsInitCallback lastStartCallback;

    public static class Builder {
        private KsInitCallback startCallback;

        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder customController(KsCustomController controller) { return this; }
        public Builder setStartCallback(KsInitCallback callback) { startCallback = callback; return this; }
        public Builder setInitCallback(KsInitCallback callback) { return this; }

        public SdkConfig build() {
            lastStartCallback = startCallback;
            return new SdkConfig();
        }
    }
}
