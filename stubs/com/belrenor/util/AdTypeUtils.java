// Stand-in for the ad SDK's AdTypeUtils (not in the tree): whether an ad of a type may show now: 0 once the SDK is initialized, else 1.
package com.belrenor.util;

import com.belrenor.config.FeatureFlags;

public class AdTypeUtils {
    public static int check(int adType) {
        return FeatureFlags.getInstance().initialized ? 0 : 1;
    }
}
