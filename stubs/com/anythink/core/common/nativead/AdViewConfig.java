/* Stand-in for the AnyThink (Taku) SDK's AdViewConfig (not served): the size of an ad's interaction view, in px. */
package com.anythink.core.common.nativead;

public class AdViewConfig {
    public final int width;
    public final int height;

    public AdViewConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
