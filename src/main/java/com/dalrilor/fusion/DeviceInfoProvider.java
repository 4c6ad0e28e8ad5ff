/*
 * Base implementation with overridable defaults: a null location, a fixed literal device id, and
 * both permission checks returning true, so subclasses override only what they change.
 */
package com.dalrilor.fusion;

import com.dalrilor.ad.model.DalriLorLocation;

public abstract class DeviceInfoProvider {

    public DalriLorLocation getLocation() {
        return null;
    }

    public String getDeviceId() {
        return "";
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }
}
