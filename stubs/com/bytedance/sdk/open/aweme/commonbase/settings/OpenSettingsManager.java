// Stand-in for the Douyin open SDK's OpenSettingsManager (not served): no settings server is here, so every value is its default.
package com.bytedance.sdk.open.aweme.commonbase.settings;

public final class OpenSettingsManager {
    private static final OpenSettingsManager INSTANCE = new OpenSettingsManager();

    private OpenSettingsManager() {
    }

    public static OpenSettingsManager inst() {
        return INSTANCE;
    }

    public <T> T getValueDefault(String key, Class<T> type, T defaultValue) {
        return defaultValue;
    }

    /** A setting read as an object of the type; none is set here. */
    public <T> T getValueSafely(String key, Class<T> type) {
        return null;
    }
}
