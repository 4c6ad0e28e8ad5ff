// Stand-in for the ad SDK's WaveAnimParams (not in the tree): the centre and radius of a wave.
package com.belrenor.viewhandler;

public class WaveAnimParams {
    public final float x;
    public final float y;
    public final float radius;

    public WaveAnimParams(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
