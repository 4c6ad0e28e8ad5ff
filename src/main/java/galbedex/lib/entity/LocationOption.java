/*
 * Holds tuning settings for location requests as primitive fields, so unlike the boxed entity
 * classes nothing here is ever null. The constructor sets non-default values for interval, level
 * and GPS, every other flag starts false, and setters overwrite without checks.
 */
package galbedex.lib.entity;

import java.util.concurrent.TimeUnit;

/**
 * Not final, so subclasses may add settings, but every accessor is final and cannot be overridden.
 */
public class LocationOption {
    private boolean autoStopWhenSuccess;
    private boolean gpsEnabled;
    private boolean gpsFirst;
    private long interval;
    private int level;
    private boolean onceLocation;
    private boolean sensorEnable;
    private boolean uploadCurrentLocation;
    private boolean uploadPath;

    public LocationOption() {
        // TimeUnit turns 2 seconds into 2000, so the default interval is a millisecond count;
        // values passed to setInterval are stored unconverted.
        this.interval = TimeUnit.SECONDS.toMillis(2L);
        this.level = 3;
        this.gpsEnabled = true;
    }

    public final boolean getAutoStopWhenSuccess() {
        return this.autoStopWhenSuccess;
    }

    public final boolean getGpsEnabled() {
        return this.gpsEnabled;
    }

    public final boolean getGpsFirst() {
        return this.gpsFirst;
    }

    public final long getInterval() {
        return this.interval;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * This flag's getter uses the is prefix, while the others use get.
     */
    public final boolean isOnceLocation() {
        return this.onceLocation;
    }

    public final boolean getSensorEnable() {
        return this.sensorEnable;
    }

    public final boolean getUploadCurrentLocation() {
        return this.uploadCurrentLocation;
    }

    public final boolean getUploadPath() {
        return this.uploadPath;
    }

    public final void setAutoStopWhenSuccess(boolean autoStopWhenSuccess) {
        this.autoStopWhenSuccess = autoStopWhenSuccess;
    }

    public final void setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public final void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    /**
     * Accepts any long, including zero or negative values, with no check.
     */
    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public final void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public final void setUploadCurrentLocation(boolean uploadCurrentLocation) {
        this.uploadCurrentLocation = uploadCurrentLocation;
    }

    public final void setUploadPath(boolean uploadPath) {
        this.uploadPath = uploadPath;
    }
}
