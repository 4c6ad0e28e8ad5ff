// Stand-in for the BeiZi SDK's SdkSettings (ad SDK, not served): the options the app set on the SDK and whether it restricted it.
package com.dalrilor.fusion;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    public Object options;
    public boolean restricted;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public Object getOptions() {
        return options;
    }

    public boolean isRestricted() {
        return restricted;
    }
}
