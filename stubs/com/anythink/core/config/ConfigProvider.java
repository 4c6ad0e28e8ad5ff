// Stand-in for the AnyThink (Taku) SDK's ConfigProvider (not served): the SDK's server never sends configs here, so it stores none.
package com.anythink.core.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private final Map<String, PlacementConfig> configs = new HashMap<>();

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized PlacementConfig getConfig(String appId) {
        return configs.get(appId);
    }
}
