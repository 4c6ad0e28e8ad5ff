/*
 * Turns sensor events into a single shake action across the host's registered views. Each reading
 * is negated and, under the host's lock, compared with the last stored one; only a summed absolute
 * change of at least 0.5 stores it and lets the views be checked. Views are tried nearest first by
 * center distance, and the first visible one whose shakeFilter accepts the event wins, which
 * deactivates the host and starts the two-second quiet period.
 */
package com.belrenor.creative;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

import com.belrenor.viewhandler.ScreenCenterDistance;
import com.belrenor.viewhandler.ShakeAdHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Sensor listener that lets the visible shake views, sorted by center distance, check each event;
 * after a detected shake, events are ignored for two seconds.
 */
public final class ShakeSensorListener implements SensorEventListener {

    public final ScreenSizeCache shakeHost;
    public long lastShakeTime;

    public ShakeSensorListener(ScreenSizeCache shakeHost) {
        this.shakeHost = shakeHost;
        this.lastShakeTime = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long time = System.currentTimeMillis();
        // Events within 2000 ms of the last detected shake are dropped before the lock is taken.
        if (time - this.lastShakeTime <= 2000) return;

        boolean detectedShake = false;
        synchronized (shakeHost.lock) {
            float x = 0.0f, y = 0.0f, z = 0.0f;
            // Null events, or those with fewer than three values, count as a zero reading.
            if (event != null && event.values != null && event.values.length >= 3) {
                x = -event.values[0];
                y = -event.values[1];
                z = -event.values[2];
            }
            // Last (1, 0, 0) and new (1.2, 0.1, 0.1) differ by 0.4 in total, below 0.5, so nothing
            // is stored or checked; an all-zero stored reading always passes.
            if ((shakeHost.lastX == 0 && shakeHost.lastY == 0 && shakeHost.lastZ == 0)
                    || !(Math.abs(x - shakeHost.lastX) + Math.abs(y - shakeHost.lastY) + Math.abs(z - shakeHost.lastZ) < 0.5d)) {
                shakeHost.lastX = x;
                shakeHost.lastY = y;
                shakeHost.lastZ = z;
                // After a detected shake active is false, so later readings still update the
                // stored values but test no views.
                if (shakeHost.active) {
                    Iterator<ScreenCenterDistance> iterator = shakeHost.views.iterator();
                    ArrayList<ShakeViewOrder> items = new ArrayList<ShakeViewOrder>();
                    while (iterator.hasNext()) {
                        ScreenCenterDistance view = iterator.next();
                        items.add(new ShakeViewOrder(view.getCenterDistance(), view));
                    }
                    Collections.sort(items);
                    for (ShakeViewOrder view : items) {
                        ShakeAdHolder holder = view.view.view.holder;
                        // Detached thumb views are skipped; attached ones must pass the visibility
                        // check with 80 and 0 before the filter sees the event.
                        if (holder.thumbView.getParent() == null) {
                            continue;
                        }
                        if (holder.thumbView.visibilityChecker.isVisible((View) holder.thumbView.getParent(), holder.thumbView, 80, 0)
                                && holder.thumbView.shakeFilter != null && holder.thumbView.shakeFilter.accept(event)) {
                            shakeHost.active = false;
                            detectedShake = true;
                            break;
                        }
                    }
                }
            }
        }
        // Stamped outside the lock and only on a hit, so readings without a shake never start the
        // quiet period.
        if (detectedShake) this.lastShakeTime = time;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }
}
