// Stand-in for the ad SDK's FeatureFlags (not in the tree): the SDK's global state: its context, app id and key, and whether it is enabled, initialized and in the foreground.
package com.belrenor.config;

import android.content.Context;

import com.belrenor.offer.OfferHandler;
import com.belrenor.sdk.api.SDMSDK;

public class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();
    public Context context;
    public boolean sdkEnabled;
    public boolean initialized;
    public boolean configLoaded;
    public volatile boolean inForeground;
    public String appId;
    public String appKey;
    public boolean validated;
    public Context sdkContext;
    public boolean filterDisabled;
    public OfferHandler offerHandler;
    public final java.util.Set<String> switches = new java.util.HashSet<>();

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public static FeatureFlags get() {
        return INSTANCE;
    }

    public static FeatureFlags getCurrent() {
        return INSTANCE;
    }

    public OfferHandler getOfferHandler() {
        return offerHandler;
    }

    /** Whether a named switch of the SDK's config (such as "sensor_deny") is on. */
    public boolean isEnabled(String name) {
        return switches.contains(name);
    }

    public boolean isFilterDisabled() {
        return filterDisabled;
    }

    public void ensureInitialized() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPlatform() {
        return "";
    }

    public String getPsid() {
        return "";
    }

    public String getReportInfo() {
        return "";
    }

    public String getUnitSetting(String unitId) {
        return "";
    }

    /** Initializes the SDK: here it has nothing to fetch, so it is ready at once. */
    public void init(SDMSDK.InitCallBack callback) {
        initialized = true;
        configLoaded = true;
        callback.success();
    }

    public void onInitSuccess() {
        initialized = true;
    }

    public void notifyInitCallback(SDMSDK.InitCallBack callback, String statusCode) {
        if (callback == null) {
            return;
        }
        if (statusCode == null || statusCode.isEmpty()) {
            callback.success();
        } else {
            callback.fail(statusCode);
        }
    }
}
