// Stand-in for the ad SDK's ScreenSizeCache (not in the tree): the shake host: the screen's size, read once and kept, the shake views it watches and the last sensor reading.
package com.belrenor.creative;

import com.belrenor.viewhandler.ScreenCenterDistance;

import java.util.ArrayList;
import java.util.List;

public class ScreenSizeCache {
    private static final ScreenSizeCache INSTANCE = new ScreenSizeCache();
    public final Object lock = new Object();
    public final List<ScreenCenterDistance> views = new ArrayList<>();
    public int screenWidth;
    public int screenHeight;
    public float lastX;
    public float lastY;
    public float lastZ;
    public boolean active;

    public static ScreenSizeCache getInstance() {
        return INSTANCE;
    }
}
