// Stand-in for the ad SDK's SDMAdxSetting (not in the tree): the SDK's public ADX settings: which units run in ADX network mode.
package com.belrenor.sdk.api;

import java.util.HashSet;
import java.util.Set;

public class SDMAdxSetting {
    private static final SDMAdxSetting INSTANCE = new SDMAdxSetting();
    private final Set<String> adxUnits = new HashSet<>();

    public static SDMAdxSetting getInstance() {
        return INSTANCE;
    }

    public boolean isAdxNetworkMode(String unitId) {
        return adxUnits.contains(unitId);
    }
}
