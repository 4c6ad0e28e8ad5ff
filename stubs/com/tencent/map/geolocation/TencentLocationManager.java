/*
 * Stand-in for the Tencent location SDK's TencentLocationManager: keeps the privacy consent and device id, and
 * answers location requests from Android's LocationManager (GPS and network providers, the last known fix first),
 * each fix turned into GCJ-02 with the address of the nearest place of the stand-in data (mapstub.Places).
 * Error 0 is a fix; 1 means no location permission.
 */
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import mapstub.Places;

public class TencentLocationManager {
    private static boolean userAgreePrivacy;
    private static TencentLocationManager instance;
    private final LocationManager manager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private String deviceId;

    private TencentLocationManager(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return userAgreePrivacy;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    public void setDeviceID(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceID() {
        return deviceId;
    }

    @SuppressLint("MissingPermission")
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        LocationListener fixListener = fix -> listener.onLocationChanged(toTencent(fix), 0, "OK");
        Location last = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.getAllProviders().contains(provider)) continue;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            return 1;
        }
        listeners.put(listener, fixListener);
        if (last != null) fixListener.onLocationChanged(last);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener fixListener = listeners.remove(listener);
        if (fixListener != null) manager.removeUpdates(fixListener);
    }

    private static TencentLocation toTencent(Location fix) {
        double[] gcj = Places.wgsToGcj(fix.getLatitude(), fix.getLongitude());
        Places.Place place = Places.nearest(gcj[0], gcj[1]);
        String address = Places.addressAt(gcj[0], gcj[1]);
        return new TencentLocation() {
            public double getLatitude() { return gcj[0]; }
            public double getLongitude() { return gcj[1]; }
            public float getAccuracy() { return fix.getAccuracy(); }
            public float getSpeed() { return fix.getSpeed(); }
            public long getTime() { return fix.getTime(); }
            public String getProvince() { return place.province; }
            public String getCity() { return place.city; }
            public String getAddress() { return address; }
        };
    }
}
