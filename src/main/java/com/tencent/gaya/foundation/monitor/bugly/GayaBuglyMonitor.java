/*
 * Configures the crash library's CrashReport from SDK options and routes its results into this
 * component. onCreated calls setup only when an Android context exists. setup stores the context,
 * sizes the log buffer and starts Java, native and ANR monitoring as the options allow,
 * registering mCrashHandleListener. That listener reports each saved crash with source "bugly" and
 * hands the library the recent log snapshot and all extra data. The metadata setters always update
 * the parent and, once mContext is set, also write to mExtraData and the library's user data.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.feedback.anr.ANRReport;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.feedback.eup.CrashStrategyBean;
import com.tencent.feedback.upload.UploadHandleListener;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.internal.RecentLogBuffer;
import com.tencent.gaya.foundation.internal.StringConcat;
import com.tencent.gaya.framework.SDKContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class GayaBuglyMonitor extends CrashMonitorComponent {

    /**
     * Fixed product id passed to CrashReport in setup, whatever the host app is.
     */
    private static final String BUNDLE_ID = "com.tencent.openmap";

    /**
     * Receives every message passed to log; its snapshot becomes the extra data of a saved crash.
     */
    private final RecentLogBuffer mCrashLog = new RecentLogBuffer();
    /**
     * Filled by addFilterRules without duplicates; copy-on-write, so iterating while rules are
     * added does not fail.
     */
    private final List<String> mTraceFilters = new CopyOnWriteArrayList<String>();


    /**
     * Null until setup runs; the setters skip library calls while it is null.
     */
    private Context mContext;

    /**
     * Extra-data keys join the product name with "_id", "_key" or "_ver"; the same helper writes
     * and reads a key, so entries line up.
     */
    private String idOf(String product) {
        return StringConcat.concat(product, "_id");
    }

    private String keyOf(String product) {
        return StringConcat.concat(product, "_key");
    }

    private String versionOf(String product) {
        return StringConcat.concat(product, "_ver");
    }

    /**
     * Joins the map and navi versions as "map_navi" with an empty string for a missing one; e.g.
     * map 1.2 and navi unset give "1.2_".
     */
    private void rebuildVersion() {
        final String versionStringMap = mExtraData.containsKey(versionOf("map")) ? mExtraData.get(versionOf("map")) : "";
        final String versionStringNavi = mExtraData.containsKey(versionOf("navi")) ? mExtraData.get(versionOf("navi")) : "";
        CrashReport.setProductVersion(mContext, versionStringMap + "_" + versionStringNavi);
    }

    /**
     * Adds the host app's versionName as user data; any failure, such as a missing package entry,
     * leaves it unset.
     */
    private void setAppVersion() {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            CrashReport.putUserData(mContext, "app_version", pi.versionName);
        } catch (Exception e) {
            // something wrong, ignore
        }
    }

    /**
     * Upload progress and results are accepted and ignored.
     */
    private final UploadHandleListener mUploadHandleListener = new UploadHandleListener() {
        @Override
        public void onUploadStart(int crashType) {}

        @Override
        public void onUploadEnd(int crashType, int count, long currentSize, long totalSize, boolean isSucceed, String errorMsg) {}
    };

    private final CrashHandleListener mCrashHandleListener = new CrashHandleListener() {
        @Override
        public boolean onCrashSaving(boolean isNativeCrash, String crashType, String message, String stackTrace, int code, long time, String address, String signature, String extraMessage, String extraData) {
            RawCrashInfo crashInfo = new RawCrashInfo(isNativeCrash, crashType, message, stackTrace, code, time, address, signature, extraMessage, extraData);
            GayaBuglyMonitor.this.reportCrash(crashInfo, "bugly");

            return true;
        }

        @Override
        public void onCrashHandleStart(boolean isNativeCrash) {
        }

        @Override
        public boolean onCrashHandleEnd(boolean isNativeCrash) {
            return true;
        }

        @Override
        public byte[] getCrashExtraData(boolean isNativeCrash, String crashType, String message, String stackTrace, int code, long time) {
            // Each crash carries the recent log snapshot as its extra data.
            return mCrashLog.snapshot();
        }

        @Override
        public String getCrashExtraMessage(boolean isNativeCrash, String crashType, String message, String stackTrace, int code, long time) {
            // Flattens mExtraData into "key:value;" pairs, e.g. "map_ver:1.2;navi_ver:3.0;"; an
            // empty map gives an empty string.
            StringBuilder builder = new StringBuilder();

            for(String key : mExtraData.keySet()) {
                builder.append(key).append(":").append(mExtraData.get(key)).append(";");
            }

            return builder.toString();
        }
    };

    private void setup(SDKContext context) {
        mContext = context.getContext();

        // Unset options fall back to these defaults: crash, native and ANR monitoring on; debug
        // logs, privacy collection and both ANR traces off; log capacity 3000.
        final boolean crash = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.CRASH_ENABLE, boolean.class, true);
        final boolean underNative = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.NATIVE_CRASH_ENABLE, boolean.class, true);
        final boolean anr = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_ENABLE, boolean.class, true);
        final boolean debug = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.DEBUG_ENABLE, boolean.class, false);
        final boolean privacy = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.PRIVACY, boolean.class, false);
        final boolean anrTrace = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_TRACE_ENABLE, boolean.class, false);
        final boolean anrMainThreadTrace = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_RECORD_MAIN_STACK, boolean.class, false);
        final int maxLogSize = context.getOptions().getValue(SDKCrashMonitor.Options.Attribute.MAX_LOG_SIZE, int.class, 3000);

        // With crash reporting off nothing else is configured, so native and ANR monitoring stay
        // off and storing mContext is the only effect.
        if(crash) {

            mCrashLog.setCapacity(maxLogSize);

            // set real bundle id
            CrashReport.setProductID(mContext, BUNDLE_ID);

            // enable logs
            CrashReport.setLogAble(debug, debug);
            CrashReport.setCollectPrivacyInfo(mContext, privacy);
            CrashStrategyBean strategy = new CrashStrategyBean();
            // Each ANR trace feature needs both ANR monitoring and its own option.
            strategy.setEnableCatchAnrTrace(anr && anrTrace);
            strategy.setEnableRecordAnrMainStack(anr && anrMainThreadTrace);

            // init crash report
            CrashReport.initCrashReport(mContext, mCrashHandleListener, mUploadHandleListener, true, strategy);
            setAppVersion();

            // Native crash files go to the app-private directory "tomb". ANR monitoring starts
            // only when native reporting is also on, and only then is hook success reported as
            // "gaya".
            if(underNative) {
                // init tombs
                CrashReport.initNativeCrashReport(mContext, mContext.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath(), debug);

                if(anr) {
                    ANRReport.startANRMonitor(mContext);
                    reportBuglyHookSuccess("gaya");
                }
            }
        }
    }

    @Override
    public void addFilterRules(@NonNull List<String> rules) {
        // Adds each rule not already present, so repeats within one list or across calls are kept
        // once.
        for(String item : rules) {
            if(!mTraceFilters.contains(item))
                mTraceFilters.add(item);
        }
    }

    @Override
    public void log(String level, String message) {
        // The level is passed as BuglyLog's tag argument, and every message goes through e()
        // whatever its level.
        mCrashLog.post(level, message);
        BuglyLog.e(level, message);
    }

    @Override
    public void putExtraData(String key, String value){
        // The parent is always updated; the local map and library user data only after setup has
        // set mContext.
        super.putExtraData(key, value);

        if(mContext == null)
            return;

        mExtraData.put(key, value);
        CrashReport.putUserData(mContext, key, value);
    }

    @Override
    public void setProductKey(String product, String key) {
        super.setProductKey(product, key);

        if(mContext == null)
            return;

        mExtraData.put(keyOf(product), key);
        CrashReport.putUserData(mContext, keyOf(product), key);
    }

    @Override
    public void setProductUserId(String product, String id) {
        super.setProductUserId(product, id);

        if(mContext == null)
            return;

        mExtraData.put(idOf(product), id);
        CrashReport.putUserData(mContext, idOf(product), id);
    }

    @Override
    public void setProductVersion(String product, String version) {
        super.setProductVersion(product, version);

        if(mContext == null)
            return;

        mExtraData.put(versionOf(product), version);
        CrashReport.putUserData(mContext, versionOf(product), version);
        // Each version change rebuilds the combined product version from the latest map and navi
        // values.
        rebuildVersion();
    }

    @Override
    public void setDeviceId(String id) {
        super.setDeviceId(id);

        if(mContext == null)
            return;

        CrashReport.setDeviceId(mContext, id);
    }

    @Override
    public void setDeviceModel(String model) {
        super.setDeviceModel(model);

        if(mContext == null)
            return;

        CrashReport.setDeviceModel(mContext, model);
    }

    @Override
    public void updateUserSceneTag(int tag) {
        super.updateUserSceneTag(tag);

        if(mContext == null)
            return;

        CrashReport.setUserSceneTag(mContext, tag);
    }

    @Override
    public void reportCrash(CrashInfo info) {
        // Crashes passed in directly are tagged "reported".
        super.reportCrash(info, "reported");
    }

    @Override
    public void reportCaughtException(Thread thread, Throwable t, String msg, byte[] data, boolean isCrash) {
        // The exception goes both to the library and to this SDK's own reporting, tagged "bugly"
        // with the current deviceId.
        CrashReport.handleCatchException(thread, t, msg, data, isCrash);
        super.reportCrash(new ThrowableCrashInfo(thread, t, msg, deviceId), "bugly");
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);

        // Without an Android context setup is skipped, so mContext stays null and the setters only
        // update the parent.
        if(context == null || context.getContext() == null)
            return;

        setup(context);
    }

    @Override
    public String source() {
        return "bugly";
    }
}
