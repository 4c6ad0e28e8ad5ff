/*
 * Detects a twist from gyroscope readings and fires once. Each event's angular rates become
 * degrees turned since the previous event, tiny steps are dropped, and absolute values are summed
 * per axis; when every axis with a positive threshold reaches it, triggered is set, the totals go
 * to TwistSampleRecorder, and the controller behind the held view's callback is notified. The
 * first event only seeds the timestamps, and nothing here resets triggered or the totals, so after
 * firing every event is ignored.
 */
package com.belrenor.twist;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.belrenor.china.based.twist.TwistG2CV2View;

public final class GyroscopeTwistListener implements SensorEventListener {
    public final float thresholdX;
    public final float thresholdY;
    public final float thresholdZ;
    public final TwistViewHolder viewHolder;
    /**
     * Running sums of absolute per-axis rotation in degrees, so turning back and forth adds up
     * instead of cancelling.
     */
    public float totalX = 0.0F;
    public float totalY = 0.0F;
    public float totalZ = 0.0F;
    /**
     * Sensor time in nanoseconds of the last event; 0 means no event has been seen yet.
     */
    public long lastTimestamp = 0L;
    public long startTimeMillis = 0L;
    /**
     * Wall-clock time last seen with all three totals at or under 5 degrees.
     */
    public long lastStillTimeMillis = 0L;
    public boolean triggered = false;

    public GyroscopeTwistListener(float thresholdX, float thresholdY, float thresholdZ, TwistViewHolder viewHolder) {
        this.thresholdX = thresholdX;
        this.thresholdY = thresholdY;
        this.thresholdZ = thresholdZ;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            if (event == null || event.sensor == null)
                return;

            int type = event.sensor.getType();

            if (type != Sensor.TYPE_GYROSCOPE) {
                event.sensor.getType();
                return;
            }

            if (triggered) {
                return;
            }

            // The first gyroscope event has no earlier timestamp to measure against, so it only
            // records times and adds nothing.
            if (lastTimestamp == 0) {
                lastTimestamp = event.timestamp;
                startTimeMillis = System.currentTimeMillis();
                if (lastStillTimeMillis <= 0) {
                    lastStillTimeMillis = System.currentTimeMillis();
                }
                return;
            }

            long t = event.timestamp;
            // The long gap is scaled to seconds as a float; for example a 20,000,000 ns gap gives
            // dt 0.02.
            float dt = (t - lastTimestamp) * 1.0E-9F; // nanos to seconds
            lastTimestamp = t;

            if (event.values == null || event.values.length < 3) {
                return;
            }

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Rates arrive in radians per second, so degrees times dt is the angle turned this
            // step: 1 rad/s over 0.02 s is about 57.3 times 0.02, roughly 1.15 degrees.
            x = (float) Math.toDegrees(x) * dt;
            y = (float) Math.toDegrees(y) * dt;
            z = (float) Math.toDegrees(z) * dt;

            // filter
            x = (Math.abs(x) < 0.01F) ? 0f : x;
            y = (Math.abs(y) < 0.01F) ? 0f : y;
            z = (Math.abs(z) < 0.01F) ? 0f : z;

            // Steps under 0.01 degrees were zeroed above, so noise while the device is at rest
            // does not build up the totals.
            totalX += Math.abs(x);
            totalY += Math.abs(y);
            totalZ += Math.abs(z);

            // Once any total passes 5 degrees this stops updating, leaving the last time the
            // device was near still.
            if (totalX <= 5.0F && totalY <= 5.0F && totalZ <= 5.0F && !triggered) {
                lastStillTimeMillis = System.currentTimeMillis();
            }


            // If no threshold is positive, the twist can never trigger.
            if ((thresholdX > 0 || thresholdY > 0 || thresholdZ > 0)) {
                // every axis with a positive threshold has to reach it
                boolean isTriggerX = thresholdX <= 0 || totalX >= thresholdX;
                boolean isTriggerY = thresholdY <= 0 || totalY >= thresholdY;
                boolean isTriggerZ = thresholdZ <= 0 || totalZ >= thresholdZ;


                // With thresholds 0, 30 and 0, only totalY must reach 30, whatever totalX and
                // totalZ are.
                if (isTriggerX && isTriggerY && isTriggerZ) {
                    // Set before notifying, so any later event returns at the early check.
                    triggered = true;

                    if (viewHolder != null) {
                        if (TwistSampleRecorder.instance == null) {
                            synchronized (TwistSampleRecorder.class) {
                                if (TwistSampleRecorder.instance == null) {
                                    TwistSampleRecorder.instance = new TwistSampleRecorder();
                                }
                            }
                        }
                        TwistSampleRecorder recorder = TwistSampleRecorder.instance;
                        if (startTimeMillis > 0L) {
                            System.currentTimeMillis();
                        }
                        if (lastStillTimeMillis > 0L) {
                            System.currentTimeMillis();
                        }
                        recorder.roundSample(totalX, totalY, totalZ);

                        TwistG2CV2View view = viewHolder.view;
                        TwistCallback callback = view.twistCallback;
                        if (callback != null) {
                            // The cast assumes the callback is a TwistViewCallback; any other type
                            // throws, and the catch below drops the notification.
                            TwistOverlayController controller = ((TwistViewCallback) callback).controller;
                            if (controller.twistView != null) {
                                controller.twistView.getTwistSensorEventListener();
                            }
                            if (controller.eventListener != null) {
                                controller.eventListener.notifyEvent(19, 50);
                            }
                        }
                    }
                }
            }


        } catch (Throwable e) {

        }
    }


    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
