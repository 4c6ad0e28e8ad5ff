package com.ixsaza.location.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.ixsaza.location.data.entity.MockLocation;
import com.ixsaza.location.entity.MapLocation;

import org.greenrobot.eventbus.EventBus;

import galbedex.lib.MKMP;
import galbedex.lib.entity.RealtimeLocation;
import galbedex.lib.utils.AppUtils;

/**
 * 定位服务：由地图 SDK（高德 / 腾讯）定位，发送 {@link MapLocation} 到 EventBus，保留最近一次定位，
 * 并上报实时位置供好友位置共享
 */
public abstract class AbstractLocationService extends Service {
    /** 实时位置上报的最小间隔 */
    private static final long UPLOAD_INTERVAL = 60_000L;

    public static class LocalBinder extends Binder {
        private final AbstractLocationService service;

        public LocalBinder(AbstractLocationService service) {
            this.service = service;
        }

        public AbstractLocationService getService() {
            return service;
        }
    }

    private boolean started;
    private boolean singleShot;
    private MapLocation lastLocation;
    private MockLocation mockLocation;
    private long lastUploadTime;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    /** 开始定位：由地图 SDK 持续（或单次）定位 */
    public abstract void startLocating();

    /** 停止定位并释放定位客户端 */
    public abstract void release();

    /** 服务已连接：有定位权限时开始定位 */
    public void start() {
        started = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            startLocating();
        }
    }

    /** 地图 SDK 的定位结果 */
    protected void onLocation(MapLocation location) {
        lastLocation = location;
        EventBus.getDefault().post(location);
        uploadRealtimeLocation(location, false);
    }

    /** 开始模拟：记录模拟位置，并立即上报给好友 */
    public void applyMockLocation(MockLocation location) {
        mockLocation = location;
        MapLocation mapLocation = new MapLocation();
        mapLocation.setLatitude(location.getLat());
        mapLocation.setLongitude(location.getLng());
        mapLocation.setAddress(location.getAddress());
        mapLocation.setTime(System.currentTimeMillis());
        uploadRealtimeLocation(mapLocation, true);
    }

    /**
     * 上报实时位置（好友位置共享），登录后才上报；非强制时每分钟最多一次
     */
    public void uploadRealtimeLocation(MapLocation location, boolean force) {
        long now = System.currentTimeMillis();
        if (!AppUtils.INSTANCE.isLoggedIn() || (!force && now - lastUploadTime < UPLOAD_INTERVAL)) return;
        lastUploadTime = now;
        RealtimeLocation realtime = new RealtimeLocation();
        realtime.setLat(location.getLatitude());
        realtime.setLng(location.getLongitude());
        realtime.setAddress(location.getAddress());
        realtime.setTime(location.getTime());
        realtime.setSpeed(location.getSpeed());
        realtime.setAccuracy(location.getAccuracy());
        MKMP.getInstance().api().uploadCurrentLocation(realtime, null);
    }

    public MapLocation getLastLocation() {
        return lastLocation;
    }

    public MockLocation getMockLocation() {
        return mockLocation;
    }

    public void setMockLocation(MockLocation mockLocation) {
        this.mockLocation = mockLocation;
    }

    public boolean getStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean getSingleShot() {
        return singleShot;
    }

    /** 单次定位（下次开始定位时生效） */
    public void setSingleShot(boolean singleShot) {
        this.singleShot = singleShot;
    }
}
