/*
 * Base for ad views that react to device sensors. bindView fetches the SensorManager, onStart
 * registers one shared SensorListener for getSensor and getSensors, and onDetach unregisters it,
 * so bindView must come before onStart. The listener forwards events only while it holds a
 * callback. Registering attaches getSensorCallback, unregistering clears it, and resumeSensors
 * refreshes it and calls its onStart. While the inherited sensorRemoved flag is set, no
 * registration happens.
 */
package com.dalrilor.fusion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

/**
 * 传感器类型View 行为
 */
public abstract class SensorAwareView extends BaseAdView implements AdLifecycle {
    protected final AdConfig config;
    private final SensorListener listener;
    protected SensorManager sensorManager;

    public SensorAwareView(Context context) {
        super(context);
        this.config = AdConfig.AdConfigFactory.create();
        this.listener = new SensorListener();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.unregisterSensors(false);
    }

    @Override
    public AdConfig getConfig() {
        return this.config;
    }

    /**
     * unregister sensors...
     */
    public void unregisterSensors(boolean unregistered) {
        // Does nothing until bindView has set sensorManager. The callback is cleared first, so
        // events still delivered during unregistering are ignored.
        if (this.sensorManager != null) {
            SensorListener.detachListener(this.listener);
            this.sensorManager.unregisterListener(this.listener);
            // Only a call passing true, under the hide-remove setting, sets sensorRemoved;
            // onDetach passes false, so a later onStart can register again.
            if (unregistered && uiConfig.isHideRemoveSensor()) {
                sensorRemoved = true;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.registerSensors();
    }

    public abstract Sensor[] getSensors();

    public abstract Sensor getSensor();

    public abstract SensorPolicy.SensorRule getSensorPolicy();

    public abstract SensorCallback getSensorCallback();

    /**
     * resume sensors...
     */
    public void resumeSensors() {
        // With click-remove on, the listener is unregistered and sensorRemoved is set, yet the
        // sensor rule is still applied and the callback refreshed, so its onStart still runs.
        if (uiConfig.isClickRemoveSensor()) {
            this.unregisterSensors(false);
            sensorRemoved = true;
        }
        applySensorRule(getSensorPolicy());
        SensorListener.reattachListener(this.listener);
    }

    public void registerSensors() {
        // Needs bindView to have set sensorManager, a non-null primary sensor, the started flag
        // and a cleared sensorRemoved flag.
        if (this.sensorManager != null && this.getSensor() != null && this.started && !sensorRemoved) {
            SensorListener.attachListener(this.listener);
            this.sensorManager.registerListener(this.listener, this.getSensor(), 1); // SENSOR_DELAY_GAME
            Sensor[] sensors = this.getSensors();
            try {
                // Blocks the calling thread for 300 ms between registering the primary sensor and
                // the extra sensors; an interrupt is rethrown unchecked.
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (sensors != null) {
                for (Sensor sen : sensors) {
                    this.sensorManager.registerListener(this.listener, sen, 1);
                }
            }
        }
    }

    @Override
    public void bind(Object container, ViewBinding2 entity) {
        this.bindView((View) container, entity);
    }

    public Boolean isSensorType(SensorEvent event, int sType) {
        // Returns a boxed Boolean that is true only when the event, its sensor and its values are
        // all present and the sensor type equals sType.
        return event == null || event.sensor == null || event.sensor.getType() != sType || event.values == null ? false : true;
    }

    @Override
    public void bindView(View container, ViewBinding2 entity) {
        super.bindView(container, entity);
        Context context = container.getContext();
        // 如果不为null则建立传感器监听机制
        if (context != null) {
            // The manager is fetched through the application context, not the container's own
            // context.
            this.sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        }
    }

    /**
     * An inner class, so it can ask the enclosing view for its current callback; one instance per
     * view is reused across every register and unregister cycle.
     */
    public class SensorListener implements SensorEventListener {
        private SensorCallback callback;

        SensorListener() {
        }

        static void attachListener(SensorListener listener) {
            listener.attachCallback();
        }

        static void detachListener(SensorListener listener) {
            listener.detachCallback();
        }

        static void reattachListener(SensorListener listener) {
            listener.refreshCallback();
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Events with fewer than three values are dropped, as are any that arrive while no
            // callback is attached.
            if (callback != null && event.values != null && event.values.length > 2) {
                callback.onSensorEvent(event);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private void attachCallback() {
            this.callback = SensorAwareView.this.getSensorCallback();
        }

        private void detachCallback() {
            this.callback = null;
        }

        private void refreshCallback() {
            // getSensorCallback must return non-null here, because onStart is called on the result
            // directly.
            this.callback = SensorAwareView.this.getSensorCallback();
            this.callback.onStart();
        }
    }

    public interface SensorCallback {
        void onSensorEvent(SensorEvent event);

        void onStart();
    }
}
