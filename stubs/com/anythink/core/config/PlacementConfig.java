// Stand-in for the AnyThink (Taku) SDK's PlacementConfig (not served): whether an app's relay is disabled, and its mode.
package com.anythink.core.config;

public class PlacementConfig {
    private final boolean disabled;
    private final int mode;

    public PlacementConfig(boolean disabled, int mode) {
        this.disabled = disabled;
        this.mode = mode;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public int getMode() {
        return mode;
    }
}
