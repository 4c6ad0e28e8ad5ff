// Stand-in for the Beacon analytics SDK's BeaconReport (not served): there is no Beacon server here, so it keeps the
// settings it is given and sends no event (each report answers that it was not sent).
package com.tencent.tmsbeacon.event.open;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();
    private final Map<String, Object> settings = new ConcurrentHashMap<>();

    private BeaconReport() {
    }

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    private void set(String key, Object value) {
        if (value != null) {
            settings.put(key, value);
        }
    }

    public void setCollectProcessInfo(boolean collect) {
        set("collectProcessInfo", collect);
    }

    public void setChannelID(String channel) {
        set("channel", channel);
    }

    public void setAppVersion(String version) {
        set("appVersion", version);
    }

    public void setUserID(String userId) {
        set("userId", userId);
    }

    public void setOstar(String ostar16, String ostar36) {
        set("ostar", ostar16);
    }

    public void setAdditionalParams(Map<String, String> params) {
        set("additional", params);
    }

    public void setLogAble(boolean logAble) {
        set("log", logAble);
    }

    public void start(Context context, String appKey, BeaconConfig config) throws BeaconInitException {
        if (context == null) {
            throw new BeaconInitException("no context");
        }
        set("appKey", appKey);
    }

    public boolean report(BeaconEvent event) {
        return false;
    }
}
