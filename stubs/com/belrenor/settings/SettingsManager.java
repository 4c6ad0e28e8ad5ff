// Stand-in for the ad SDK's SettingsManager (not in the tree): the SDK's numeric settings by key; here each has its default.
package com.belrenor.settings;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** Key 4 is the video cache's size limit in bytes. */
    public long getLongValue(int key) {
        return key == 4 ? 209715200L : 0L;
    }
}
