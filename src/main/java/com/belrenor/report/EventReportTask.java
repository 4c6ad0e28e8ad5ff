/*
 * Builds an EventReport for one ad event and passes it to ResourceProtocol.handle. After the skip
 * check against the remote config, it copies the request setting and the fields captured at
 * construction. It then adds device state: a screen code from the power and keyguard services, a
 * Wi-Fi flag, and free space on the data partition. Free space is computed once and kept in the
 * static ResourceProtocol.diskSpace, so later reports reuse it.
 */
package com.belrenor.report;

import android.app.KeyguardManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.TextUtils;

import com.belrenor.cache.ConfigManager;
import com.belrenor.config.FeatureFlags;
import com.belrenor.event.EventReport;
import com.belrenor.session.AdSession;
import com.belrenor.remote.RemoteConfig;
import com.belrenor.prefs.ResourceLookup;

import java.io.File;

/**
 * Internal task that builds and dispatches an event report payload.
 * <p>
 * Populates the {@link EventReport} with the request setting, channel, adType,
 * screen state, network flag and disk space, then hands it to
 * {@link ResourceProtocol}.
 */
public final class EventReportTask implements Runnable {

    public final String appId;
    public final String placementId;
    public final AdSession requestSetting;
    public final String channel;
    public final int adType;
    public final int retryCount;
    public final String sdkVersion;
    public final String extra;
    public final boolean fromAdx;
    public final String dataExtra;
    public final long timestamp;

    public EventReportTask(String appId, String placementId, AdSession requestSetting,
                   String channel, int adType, String sdkVersion,
                   String extra, boolean fromAdx,
                   String dataExtra, long timestamp) {
        this.appId = appId;
        this.placementId = placementId;
        this.requestSetting = requestSetting;
        this.channel = channel;
        this.adType = adType;
        // The retry count is fixed at 0 and is not taken from the constructor arguments.
        this.retryCount = 0;
        this.sdkVersion = sdkVersion;
        this.extra = extra;
        this.fromAdx = fromAdx;
        this.dataExtra = dataExtra;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EventReport report = new EventReport(this.appId, this.placementId);

        report.appId = "1004687";
        ConfigManager cm = ConfigManager.getInstance();
        RemoteConfig cfg = cm.getConfig();
        // The skip check runs before any device probing, so a skipped event makes no
        // system-service calls; with no config nothing is skipped here.
        if (cfg != null && ResourceProtocol.isSkipped(report, cfg)) {
            return;
        }

        report.setRequestSetting(requestSetting);
        report.channel = this.channel;
        report.adType = this.adType + "";
        report.retryCount = this.retryCount + "";

        // Compute screen state
        boolean isInteractive = true;
        try {
            // If the service lookup or query throws, the screen is treated as on.
            PowerManager pm = (PowerManager) FeatureFlags.getInstance().context.getSystemService("power");
            isInteractive = pm.isScreenOn();
        } catch (Throwable e) {
            // default to interactive
        }
        boolean isKeyguardLocked = false;
        try {
            KeyguardManager km = (KeyguardManager) FeatureFlags.getInstance().context.getSystemService("keyguard");
            if (km != null) {
                isKeyguardLocked = km.inKeyguardRestrictedInputMode();
            }
        } catch (Throwable e) {
            // default to unlocked
        }
        // Screen codes: unlocked and on is "0", unlocked and off "1", locked and on "2", locked
        // and off "3". For example, a failed keyguard query on a dark screen gives "1".
        boolean v1 = !isKeyguardLocked && isInteractive;
        boolean v2 = !isKeyguardLocked && !isInteractive;
        boolean v3 = isKeyguardLocked && isInteractive;
        report.screenState = v1 ? "0" : v2 ? "1" : v3 ? "2" : "3";

        // Compute network flag
        String wifi3 = "1";
        try {
            boolean isWifi = ResourceLookup.isWifiConnected(FeatureFlags.getInstance().context);
            wifi3 = isWifi ? "1" : "0";
        } catch (Throwable e) {
            // default to "1"
        }
        report.networkFlag = wifi3;

        report.sdkVersion = sdkVersion;
        report.extra = extra;
        // ADX origin is "1" and anything else "2"; "0" is never used.
        report.fromAdx = fromAdx ? "1" : "2";

        // Once set, the cached value is reused, so free space reflects the first successful
        // measurement.
        if (!TextUtils.isEmpty(ResourceProtocol.diskSpace)) {
            report.diskSpace = ResourceProtocol.diskSpace;
        } else {
            try {
                File dataDir = Environment.getDataDirectory();
                StatFs stats = new StatFs(dataDir.getPath());
                long blockSize = stats.getBlockSize();
                long availBlocks = stats.getAvailableBlocks();
                // Convert bytes to megabytes
                long availMB = (blockSize * availBlocks) / 1048576L;
                String diskStr = availMB + "MB";
                report.diskSpace = diskStr;
                ResourceProtocol.diskSpace = diskStr;
            } catch (Throwable e) {
                // error computing disk space - leave as null
            }
        }

        report.dataExtra = this.dataExtra;
        // The timestamp is sent as given, including 0 or negative values.
        report.timestamp = String.valueOf(this.timestamp);

        ResourceProtocol.handle(report);
    }
}
