/*
 * Process-wide static settings that other code reads directly through the fields or getters.
 * setExtraData dispatches on a string key. Listener flags go into a shared Bundle, and
 * getExtraDataForKey reads them back. Other keys change logging classes or fields right away.
 */
package com.tencent.map.geolocation;

import android.os.Bundle;
import android.text.TextUtils;

import app.location2.CoreLogController;
import app.location2.LogFileWriter;
import app.location2.Logger2;

public class TencentLocationManagerOptions {

    public static String key = "";

    public static String extraKey = "";

    public static boolean loadLibraryEnabled = true;

    public static boolean uploadGpsForNavi = false;

    /**
     * Holds the listener flags as strings "true" or "false"; getExtraDataForKey supplies "false"
     * when one is unset.
     */
    public static Bundle extraData = new Bundle();

    public static boolean isForeground = true;

    public static boolean startCoreLog = false;

    public static String getExtraDataForKey(String key) {
        if ("isBaGun".equals(key)) {
            return extraData.getString("isBaGun", "false");
        }

        if ("disableNmeaListener".equals(key)) {
            return extraData.getString("disableNmeaListener", "false");
        }

        if ("disableStatusListener".equals(key)) {
            return extraData.getString("disableStatusListener", "false");
        }

        // Keys other than the three flag names always read as an empty string, not "false".
        return "";
    }

    public static String getExtraKey() {
        return extraKey;
    }

    public static String getKey() {
        return key;
    }

    public static boolean isLoadLibraryEnabled() {
        return loadLibraryEnabled;
    }

    public static boolean isUploadGpsForNavi() {
        return uploadGpsForNavi;
    }

    /**
     * One flag drives both the debuggable and logEnabled switches of Logger2.
     */
    public static void setDebuggable(boolean isDebugable) {
        Logger2.debuggable = isDebugable;
        Logger2.logEnabled = isDebugable;
    }

    public static void setExtraData(String key, String value) {
        // "isBaGun" writes the same value to all three flag entries. A later single-key call can
        // still override one of them.
        if ("isBaGun".equals(key)) {
            extraData.putString("isBaGun", value);
            extraData.putString("disableNmeaListener", value);
            extraData.putString("disableStatusListener", value);
            return;
        }

        if ("totalLogFilesMaxSize".equals(key)) {
            // A non-numeric value throws NumberFormatException. Sizes below 10 MiB (10485760
            // bytes) are ignored, and the current limit stays.
            int size = Integer.parseInt(value);
            if (size >= 10 * 1024 * 1024) {
                LogFileWriter.totalLogFilesMaxSize = size;
            }
            return;
        }

        if ("foreground".equals(key)) {
            // Boolean.parseBoolean yields false for any text other than "true", ignoring case.
            isForeground = Boolean.parseBoolean(value);
            return;
        }

        if ("startCoreLog".equals(key)) {
            startCoreLog = Boolean.parseBoolean(value);
            // Each call starts or stops the shared core-log controller, even when the flag is
            // unchanged.
            if (startCoreLog) {
                CoreLogController.getInstance().start();
            } else {
                CoreLogController.getInstance().stop();
            }
            return;
        }

        // Keys that match no branch fall through and are silently ignored.
        if ("disableNmeaListener".equals(key)) {
            extraData.putString("disableNmeaListener", value);
            return;
        }

        if ("disableStatusListener".equals(key)) {
            extraData.putString("disableStatusListener", value);
            return;
        }
    }

    public static boolean setExtraKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        extraKey = key;
        return true;
    }

    public static boolean setKey(String key) {
        // A null or empty key is rejected with false, and the stored key is kept.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        TencentLocationManagerOptions.key = key;
        return true;
    }

    public static void setLoadLibraryEnabled(boolean isEnabled) {
        loadLibraryEnabled = isEnabled;
    }

    public static void setUploadGpsForNavi(boolean uploadGpsForNavi) {
        TencentLocationManagerOptions.uploadGpsForNavi = uploadGpsForNavi;
    }

    public static void starRtkLog(boolean isStart) {
        Logger2.startRtkLog(isStart);
    }
}
