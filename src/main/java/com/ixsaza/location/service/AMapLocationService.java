package com.ixsaza.location.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.maps.MapLocationHelper;

/**
 * 高德定位服务（服务端 appInfo.supportMaps 含 "gaode" 时使用）
 */
public class AMapLocationService extends AbstractLocationService implements AMapLocationListener {
    private static final long INTERVAL = 2000L;
    private AMapLocationClient client;

    @Override
    public void startLocating() {
        if (client == null) {
            client = new AMapLocationClient(getApplicationContext());
            client.setLocationListener(this);
        }
        client.stopLocation();
        client.setLocationOption(new AMapLocationClientOption().setInterval(INTERVAL).setOnceLocation(getSingleShot()));
        client.startLocation();
    }

    @Override
    public void release() {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) onLocation(MapLocationHelper.INSTANCE.fromAMapLocation(location));
    }
}
