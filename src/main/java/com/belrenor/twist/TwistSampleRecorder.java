/*
 * Process-wide instance created on demand by GyroscopeTwistListener, which passes it the per-axis
 * totals when a twist triggers.
 */
package com.belrenor.twist;

public class TwistSampleRecorder {

    public static volatile TwistSampleRecorder instance;

    public final synchronized void roundSample(float totalX, float totalY, float totalZ) {
        Math.round(totalX);
        Math.round(totalY);
        Math.round(totalZ);
    }
}
