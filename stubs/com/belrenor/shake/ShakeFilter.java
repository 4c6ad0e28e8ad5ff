// Stand-in for the ad SDK's shake filter (not in the tree): decides whether a sensor event is a shake.
package com.belrenor.shake;

import android.hardware.SensorEvent;

public interface ShakeFilter {
    boolean accept(SensorEvent event);
}
