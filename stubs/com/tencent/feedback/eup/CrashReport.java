// Stand-in for Bugly Pro's CrashReport (com.tencent.feedback, not served): there is no crash-report server here, so it
// keeps the product, device and user data it is given and uploads nothing; a caught exception goes to the listener
// that init handed it, as a saved crash would.
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

import com.tencent.feedback.upload.UploadHandleListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashReport {
    private static final Map<String, String> userData = new ConcurrentHashMap<>();
    private static volatile CrashHandleListener listener;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, CrashHandleListener crashListener,
                                       UploadHandleListener uploadListener, boolean enable,
                                       CrashStrategyBean strategy) {
        listener = crashListener;
    }

    public static void initNativeCrashReport(Context context, String tombDir, boolean debug) {
    }

    public static void setLogAble(boolean log, boolean debug) {
    }

    public static void setCollectPrivacyInfo(Context context, boolean collect) {
    }

    public static void setProductID(Context context, String id) {
        userData.put("product_id", id);
    }

    public static void setProductVersion(Context context, String version) {
        userData.put("product_version", version);
    }

    public static void setDeviceId(Context context, String id) {
        userData.put("device_id", id);
    }

    public static void setDeviceModel(Context context, String model) {
        userData.put("device_model", model);
    }

    public static void setUserSceneTag(Context context, int tag) {
        userData.put("scene_tag", String.valueOf(tag));
    }

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) {
            userData.put(key, value);
        }
    }

    public static void handleCatchException(Thread thread, Throwable t, String msg, byte[] data, boolean isCrash) {
        CrashHandleListener l = listener;
        if (l != null) {
            l.onCrashSaving(false, t.getClass().getName(), t.getMessage(), Log.getStackTraceString(t), 0,
                    System.currentTimeMillis(), "", thread.getName(), msg, null);
        }
    }
}
