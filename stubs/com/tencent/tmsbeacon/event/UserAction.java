// Stand-in for the Beacon analytics SDK's UserAction (not served): there is no Beacon server here, so it keeps the
// settings and tunnels it is given, and records no event (each report answers false).
package com.tencent.tmsbeacon.event;

import android.content.Context;

import com.tencent.tmsbeacon.event.open.BeaconInitException;
import com.tencent.tmsbeacon.upload.InitHandleListener;
import com.tencent.tmsbeacon.upload.TunnelInfo;
import com.tencent.tmsbeacon.upload.UploadHandleListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserAction {
    private static final Map<String, Object> settings = new ConcurrentHashMap<>();
    private static final Map<String, TunnelInfo> tunnels = new ConcurrentHashMap<>();

    private UserAction() {
    }

    public static String getSDKVersion() {
        return "0";
    }

    public static String getCloudParas(String key) {
        return "";
    }

    public static void initUserAction(Context context) throws BeaconInitException {
        initUserAction(context, false, 0, null, null);
    }

    public static void initUserAction(Context context, boolean delayUpload) throws BeaconInitException {
        initUserAction(context, delayUpload, 0, null, null);
    }

    public static void initUserAction(Context context, boolean delayUpload, long timeout)
            throws BeaconInitException {
        initUserAction(context, delayUpload, timeout, null, null);
    }

    public static void initUserAction(Context context, boolean delayUpload, long timeout,
                                      InitHandleListener initListener, UploadHandleListener uploadListener)
            throws BeaconInitException {
        if (context == null) {
            throw new BeaconInitException("no context");
        }
        if (initListener != null) {
            initListener.onInitEnd();
        }
    }

    private static void set(String key, Object value) {
        if (value != null) {
            settings.put(key, value);
        }
    }

    public static void setAppKey(String appKey) {
        set("appKey", appKey);
    }

    public static void setAppVersion(String version) {
        set("appVersion", version);
    }

    public static void setChannelID(String channel) {
        set("channel", channel);
    }

    public static void setOmgId(String omgId) {
        set("omgId", omgId);
    }

    public static void setQQ(String qq) {
        set("qq", qq);
    }

    public static void setUserID(String userId) {
        set("userId", userId);
    }

    public static void setUserID(String userId, String userType) {
        set("userId", userId);
        set("userType", userType);
    }

    public static void setLogAble(boolean debug, boolean saveToSdk) {
        set("log", debug);
    }

    public static void setUploadMode(boolean enable) {
        set("upload", enable);
    }

    public static void setReportDomain(String realTimeHost, String auditUrl) {
        set("domain", realTimeHost);
    }

    public static void setAdditionalInfo(Map<String, String> info) {
        set("additional", info);
    }

    public static void setAdditionalInfo(String key, Map<String, String> info) {
        set("additional:" + key, info);
    }

    public static void registerTunnel(TunnelInfo tunnel) {
        tunnels.put(tunnel.tunnelName, tunnel);
    }

    public static void onPageIn(String pageName) {
    }

    public static void onPageOut(String pageName) {
    }

    public static void doUploadRecords() {
    }

    public static void flushObjectsToDB(boolean sync) {
    }

    public static boolean onUserAction(String code, boolean success, long cost, long detail, Map<String, String> params,
                                       boolean immediate) {
        return false;
    }

    public static boolean onUserAction(String code, boolean success, long cost, long detail, Map<String, String> params,
                                       boolean immediate, boolean interrupt) {
        return false;
    }

    public static boolean onUserActionToTunnel(String tunnel, String code, Map<String, String> params, boolean realtime,
                                               boolean interrupt) {
        return false;
    }

    public static boolean onUserActionToTunnel(String tunnel, String code, boolean success, long cost, long detail,
                                               Map<String, String> params, boolean realtime, boolean interrupt) {
        return false;
    }

    public static boolean loginEvent(boolean login, long appKey, Map<String, String> params) {
        return false;
    }
}
