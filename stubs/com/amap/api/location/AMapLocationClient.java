/*
 * Stand-in for the AMap location SDK's AMapLocationClient: answers from Android's LocationManager (GPS and network
 * providers, the last known fix first), turns each fix into GCJ-02 and gives it the address of the nearest place of
 * the stand-in data (mapstub.Places).
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import mapstub.Places;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener fixListener = this::deliver;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (started) return;
        started = true;
        Location last = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.getAllProviders().contains(provider)) continue;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
                manager.requestLocationUpdates(provider, option.getInterval(), 0f, fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            started = false;
            return;
        }
        if (last != null) deliver(last);
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(fixListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (!started) return;
        double[] gcj = Places.wgsToGcj(fix.getLatitude(), fix.getLongitude());
        AMapLocation location = new AMapLocation(fix);
        location.setLatitude(gcj[0]);
        location.setLongitude(gcj[1]);
        Places.Place place = Places.nearest(gcj[0], gcj[1]);
        location.setProvince(place.province);
        location.setCity(place.city);
        location.setAddress(Places.addressAt(gcj[0], gcj[1]));
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(location);
    }
}
