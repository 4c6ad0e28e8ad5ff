// Stand-in for the BeiZi SDK's AdConfig (ad SDK, not served): an ad view's config, made by its factory.
package com.dalrilor.fusion;

public class AdConfig {
    public static final class AdConfigFactory {
        public static AdConfig create() {
            return new AdConfig();
        }
    }
}
