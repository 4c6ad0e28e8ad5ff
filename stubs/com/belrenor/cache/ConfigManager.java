// Stand-in for the ad SDK's ConfigManager (not in the tree): holds the SDK's remote config.
package com.belrenor.cache;

import com.belrenor.remote.RemoteConfig;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private volatile RemoteConfig config = new RemoteConfig();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public RemoteConfig getConfig() {
        return config;
    }
}
