/* Stand-in for the Tencent map SDK's UiSettings. */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean scaleViewEnabled = true;

    public boolean isScaleViewEnabled() { return scaleViewEnabled; }
    public void setScaleViewEnabled(boolean enabled) { scaleViewEnabled = enabled; }
}
