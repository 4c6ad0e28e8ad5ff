package com.ixsaza.location.service;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.maps.MapLocationHelper;

/**
 * 腾讯定位服务（服务端 appInfo.supportMaps 含 "tencent" 时使用）
 */
public class TencentMapService extends AbstractLocationService implements TencentLocationListener {
    private static final long INTERVAL = 2000L;
    private boolean requesting;

    @Override
    public void startLocating() {
        TencentLocationManager manager = TencentLocationManager.getInstance(this);
        requesting = manager.requestLocationUpdates(TencentLocationRequest.create().setInterval(INTERVAL), this) == 0;
    }

    @Override
    public void release() {
        if (requesting) {
            TencentLocationManager.getInstance(this).removeUpdates(this);
            requesting = false;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error != 0 || location == null) return;
        onLocation(MapLocationHelper.INSTANCE.fromTencentLocation(location));
        if (getSingleShot()) release();
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }
}
