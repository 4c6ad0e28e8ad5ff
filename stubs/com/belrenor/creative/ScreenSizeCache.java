// Stand-in for the ad SDK's ScreenSizeCache (not in the tree): the screen's width and height, read once and kept.
package com.belrenor.creative;

public class ScreenSizeCache {
    private static final ScreenSizeCache INSTANCE = new ScreenSizeCache();
    public int screenWidth;
    public int screenHeight;

    public static ScreenSizeCache getInstance() {
        return INSTANCE;
    }
}
