/*
 * Collects crash, ANR and caught-exception details and sends each as a pair of report events
 * through the SDKReport component. Each crash is first sorted into a module by matching its
 * message, address and stack lines against keyword lists in CrashReportConfig. Device id,
 * per-product keys, user ids and versions, extra data and the current user scene tags are held on
 * the component and attached to every crash report. Entering a scene, setting the device id and
 * creation also emit a "user_scene" event. onCreated or onBizContextChange supplies the SDKContext
 * that every report looks up SDKReport from. Three CrashInfo adapters turn raw crash fields, a
 * numeric category code, or a Thread plus Throwable into the fields reportCrash reads.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.NaiveEventData;
import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.internal.BuilderUtil;
import com.tencent.gaya.foundation.internal.CrashReportConfig;
import com.tencent.gaya.foundation.internal.LogChain;
import com.tencent.gaya.foundation.internal.StringConcat;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses supply source(), which is sent as the "source" of the one-time hook-success event;
 * reportCrash instead takes its source from the caller.
 */
public abstract class CrashMonitorComponent extends StatelessComponent implements SDKCrashMonitor {

    public static final boolean DEBUG_LOG = false;
    public static final String TAG = "CrashMonitor";

    /**
     * Captured once when the class loads and shared by all instances; reportCrash subtracts it
     * from the crash time to get the "duration" param.
     */
    private static final long CREATED_TIME = System.currentTimeMillis();

    /**
     * Static and volatile so the once-per-process limit on "crash" category reports holds across
     * every instance and thread.
     */
    private static volatile boolean crashOccurs = false;

    /**
     * One random id per class load, sent as session_uuid on scene events and crash reports so
     * events from the same process run can be grouped.
     */
    private static final String sessionId = UUID.randomUUID().toString();

    public Context mContext;
    public SDKContext mSDKContext;

    public String deviceId = "";
    public String deviceModel = "";
    public String navUserId = "";
    public String navKey = "";
    public String mapKey = "";
    public String navVersion = "";
    public String mapVersion = "";
    public String packageName = "";
    /**
     * TreeMap keeps entries sorted by key, so the extra-data section of the "ext" param always
     * lists keys in the same order.
     */
    public final TreeMap<String, String> mExtraData = new TreeMap<>();

    /**
     * Copy-on-write lets handlers be added or removed while reportCrash is iterating, without a
     * ConcurrentModificationException; the loop sees the list as it was when iteration began.
     */
    public final List<CrashHandler> mCrashHandlers = new CopyOnWriteArrayList<>();
    /**
     * 进入各种用户操作功能区单独区分
     */
    private final TreeSet<String> sceneTags = new TreeSet<>();

    /**
     * Every product passed to the setters lands in these maps, sorted by product name; only "map"
     * and "navi" also fill the top-level key, user and version fields.
     */
    private final TreeMap<String, String> productKeys = new TreeMap<>();
    private final TreeMap<String, String> productUserIds = new TreeMap<>();
    private final TreeMap<String, String> productVersions = new TreeMap<>();

    /**
     * Set on the first reportBuglyHookSuccess call, before reporting, so later calls return at
     * once even if that first report failed.
     */
    private boolean buglyHookSuccessReported = false;

    @Override
    public void updateUserSceneTag(final int actionId) {
    }

    /**
     * Tests the text against the rule lists in a fixed priority (tts, track, ls, nav, loc, map,
     * base, tencent); the first substring match wins and becomes module plus tag. If a text
     * contains both a trackRules entry and a mapRules entry, the result is "track". Empty or null
     * text and text with no match both give the empty pair that isUnclassified treats as
     * unclassified.
     */
    private ClassifiedInfo classify(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return new ClassifiedInfo("", "");
        }
        for (String tts : CrashReportConfig.ttsRules) {
            if (msg.contains(tts)) {
                return new ClassifiedInfo("tts", tts);
            }
        }
        for (String track : CrashReportConfig.trackRules) {
            if (msg.contains(track)) {
                return new ClassifiedInfo("track", track);
            }
        }
        for (String ls : CrashReportConfig.lsRules) {
            if (msg.contains(ls)) {
                return new ClassifiedInfo("ls", ls);
            }
        }
        for (String nav : CrashReportConfig.navRules) {
            if (msg.contains(nav)) {
                return new ClassifiedInfo("nav", nav);
            }
        }
        for (String loc : CrashReportConfig.locRules) {
            if (msg.contains(loc)) {
                return new ClassifiedInfo("loc", loc);
            }
        }
        for (String map : CrashReportConfig.mapRules) {
            if (msg.contains(map)) {
                return new ClassifiedInfo("map", map);
            }
        }
        for (String base : CrashReportConfig.baseRules) {
            if (msg.contains(base)) {
                return new ClassifiedInfo("base", base);
            }
        }
        for (String tencent : CrashReportConfig.tencentRules) {
            if (msg.contains(tencent)) {
                return new ClassifiedInfo("tencent", tencent);
            }
        }
        return new ClassifiedInfo("", "");
    }

    /**
     * DEBUG_LOG is a compile-time false constant, so these calls write nothing unless it is
     * changed and rebuilt.
     */
    public static void logD(String tag, String msg) {
        if (DEBUG_LOG) {
            Log.d(tag, msg);
        }
    }

    // Keys are not written to the log in clear text
    private static String maskSecret(String value) {
        // Any non-empty value becomes the same "***", so the log shows only whether a key was set,
        // never its length or content.
        return TextUtils.isEmpty(value) ? "" : "***";
    }

    /**
     * Prints the crash_report params to logcat, skipping process, tag, raw_tag and crash_message,
     * with both keys masked.
     */
    private void logPrint(ReportData eventData) {
        Log.d(TAG, "------ [crash-statistics start] ------>");
        Map<String, String> params = eventData.params();
        // The labels run from source through os_version in the order the nested calls unwind; the
        // stack trace is left out here and printed on its own lines below.
        Log.d(TAG, LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(LogChain.appendAndLog(BuilderUtil.newBuilder("source: ")
          , params.get("source"), TAG, "package_name: "), params.get("package_name"), TAG, "thread: "), params.get("thread"), TAG, "message: "), params.get("message"), TAG, "crash_address: "), params.get("crash_address"), TAG, "extra_message: "), params.get("extra_message"), TAG, "crash_category: "), params.get("crash_category"), TAG, "crash_type: "), params.get("crash_type"), TAG, "crash_sub_type: "), params.get("crash_sub_type"), TAG, "module: "), params.get("module"), TAG, "scene: "), params.get("scene"), TAG, "duration: "), params.get("duration"), TAG, "crash_time: "), params.get("crash_time"), TAG, "crash_uuid: "), params.get("crash_uuid"), TAG, "user_id: "), params.get("user_id"), TAG, "device_id: "), params.get("device_id"), TAG, "map_key: "), maskSecret(params.get("map_key")), TAG, "nav_key: "), maskSecret(params.get("nav_key")), TAG, "map_version: "), params.get("map_version"), TAG, "nav_version: "), params.get("nav_version"), TAG, "ext: "), params.get("ext"), TAG, "session_uuid: "), params.get("session_uuid"), TAG, "os_version: ").append(params.get("os_version")).toString());
        Log.d(TAG, "---------------------------------------");
        Log.d(TAG, "stack_trace: ");
        Log.d(TAG, params.get("stack_trace"));
        Log.d(TAG, "------- [crash-statistics end] ------->");
    }

    /**
     * Looks for a module in the message, then the crash address, then each stack line. The first
     * match whose module is not "tencent" is returned at once. The first "tencent" match is held
     * as a fallback, and once one is held, the next match of any module is returned. With nothing
     * held, "other"/"other" is returned.
     */
    private ClassifiedInfo preferredClassifiedInfo(final CrashInfo info) {
        ClassifiedInfo unclassified = new ClassifiedInfo("", "");
        ClassifiedInfo result;
        result = classify(info.message());
        if (!result.isUnclassified()) {
            // True for a non-tencent match, or for any match after a tencent fallback is held, so
            // a second tencent match also ends the search.
            if (!result.module.equals("tencent") || !unclassified.isUnclassified()) {
                // The held tencent rule is kept as rawTag. Example: the message matches tencent
                // rule T and a stack line matches map rule M, giving module "map", tag M, rawTag
                // T; with no fallback held, rawTag stays equal to tag.
                if (!android.text.TextUtils.isEmpty(unclassified.rawTag)) {
                    result.rawTag = unclassified.rawTag;
                }
                return result;
            } else {
                unclassified = result;
            }
        }
        result = classify(info.crashAddress());
        if (!result.isUnclassified()) {
            if (!result.module.equals("tencent") || !unclassified.isUnclassified()) {
                if (!android.text.TextUtils.isEmpty(unclassified.rawTag)) {
                    result.rawTag = unclassified.rawTag;
                }
                return result;
            } else {
                unclassified = result;
            }
        }
        final String stack = info.crashStack();
        if (!TextUtils.isEmpty(stack)) {
            // Stacks are split on newline so each frame is matched separately; ThrowableCrashInfo
            // builds its stack with one frame per line.
            final String[] msgs = stack.split("\n");
            for (String msg : msgs) {
                result = classify(msg);
                if (!result.isUnclassified()) {
                    if (!result.module.equals("tencent") || !unclassified.isUnclassified()) {
                        if (!android.text.TextUtils.isEmpty(unclassified.rawTag)) {
                            result.rawTag = unclassified.rawTag;
                        }
                        return result;
                    } else {
                        unclassified = result;
                    }
                }
            }
        }
        if (unclassified.isUnclassified()) {
            return new ClassifiedInfo("other", "other");
        }
        return unclassified;
    }

    public abstract String source();

    /**
     * Sends a "user_scene" event carrying the identity fields as they are at call time; nothing is
     * sent when reporting is disabled.
     */
    private void reportUserScene(final String sceneTag) {
        if (!CrashReportConfig.enableReport) {
            return;
        }
        ReportData eventData = ReportData
          .Companion
          .newBuilder()
          .type(ReportData.Type.Event)
          .code("user_scene")
          .params("scene_name", sceneTag)
          .params("user_id", navUserId)
          .params("device_id", deviceId)
          .params("map_key", mapKey)
          .params("nav_key", navKey)
          .params("map_version", mapVersion)
          .params("nav_version", navVersion)
          .params("session_uuid", sessionId)
          .build();
        Log.d(TAG, "------ [reportUserScene start] ------>");
        Log.d(TAG, "scene_name: " + sceneTag);
        Log.d(TAG, "------- [reportUserScene end] ------->");
        // Lookup or report failures, including a missing SDKContext, are caught so scene tracking
        // never throws to its caller.
        try {
            mSDKContext.getComponent(SDKReport.class).report(eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enterUserScene(final String sceneTag) {
        // Locked because reportCrash reads the set under the same lock; the set ignores
        // duplicates, so one exit removes a tag entered twice.
        synchronized (this.sceneTags) {
            this.sceneTags.add(sceneTag);
        }
        // The event is sent on every enter, even when the tag was already in the set.
        reportUserScene(sceneTag);
    }

    @Override
    public void exitUserScene(final String sceneTag) {
        synchronized (this.sceneTags) {
            this.sceneTags.remove(sceneTag);
        }
    }

    @Override
    public void onBizContextChange(SDKContext newContext) {
        super.onBizContextChange(newContext);
        // A null context leaves the previous SDKContext and Context in place.
        if (newContext != null) {
            this.mSDKContext = newContext;
            this.mContext = newContext.getContext();
        }
    }

    @Override
    public void onCreated(SDKContext sdkContext) {
        super.onCreated(sdkContext);
        if (sdkContext != null) {
            this.mSDKContext = sdkContext;
            this.mContext = sdkContext.getContext();
        }
        // Without an Android context the package name stays empty and is reported that way.
        if (this.mContext != null) {
            this.packageName = mContext.getPackageName();
        }
        // Emits the "global_init" scene event once the context is set, so it can already reach
        // SDKReport.
        reportUserScene("global_init");
    }

    @Override
    public void putExtraData(String key, String value) {
        mExtraData.put(key, value);
    }

    @Override
    public void registerCrashHandler(CrashHandler crashHandler) {
        this.mCrashHandlers.add(crashHandler);
    }

    /**
     * Bugly 拦截成功后，需要发一条埋点信息
     */
    public void reportBuglyHookSuccess(final String buglyApi) {
        if (!buglyHookSuccessReported) {
            buglyHookSuccessReported = true;
            reportUserScene(StringConcat.concat(buglyApi, "_bugly_hook_success"));
            // A second event named "crash_monit", tagged with this subclass's source(), records
            // that the hook is active.
            NaiveEventData eventData = NaiveEventData
              .crashEventBuilder("crash_monit", "com")
              .withParam("source", source())
              .build();
            try {
                mSDKContext.getComponent(SDKReport.class).report(eventData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Notifies every registered handler, then, if reporting is enabled, builds the scene string,
     * module classification and "ext" summary and sends a ReportData event and a NaiveEventData
     * event.
     */
    public void reportCrash(CrashInfo info, String buglyApi) {
        logD(TAG, BuilderUtil.newBuilder("onCrashSaving callback all=").append(mCrashHandlers.size()).toString());
        // Handlers run on the caller's thread in registration order and are called even when
        // reporting is disabled.
        for (CrashHandler crashHandler : this.mCrashHandlers) {
            logD(TAG, "onCrashSaving callback@" + crashHandler);
            crashHandler.onCrashSaving(info);
        }
        if (!CrashReportConfig.enableReport) {
            return;
        }
        // Milliseconds since class load, or -1 if the crash time is earlier. Example: loaded at
        // 1000, crash at 6000 gives 5000.
        long duration = (info.crashTime() - CREATED_TIME) < 0 ? -1 : (info.crashTime() - CREATED_TIME);
        StringBuilder sb = new StringBuilder();
        // The set is sorted, so tags {"search", "nav"} build "_nav_search" and the substring below
        // drops the leading underscore to give "nav_search"; with no tags the scene is "".
        synchronized (this.sceneTags) {
            for (String scene : this.sceneTags) {
                sb.append("_").append(scene);
            }
        }
        final String scene;
        if (sb.length() > 0) {
            scene = sb.substring(1);
        } else {
            scene = "";
        }
        // 获取crash模块类型
        ClassifiedInfo classifiedInfo = new ClassifiedInfo("other", "other");
        // If classification throws, the module and tag stay "other".
        try {
            classifiedInfo = preferredClassifiedInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds four sections (keys, versions, user ids, extra data) separated by "::", each
        // entry written as "name:value;". Example: keys {map:K1}, versions {map:1.0, navi:2.0}, no
        // user ids or extras gives "map:K1;::map:1.0;navi:2.0;::::".
        String ext = "";
        try {
            StringBuilder sb1 = new StringBuilder();
            for (Map.Entry<String, String> entry : this.productKeys.entrySet()) {
                sb1.append(entry.getKey());
                sb1.append(":");
                sb1.append(entry.getValue());
                sb1.append(";");
            }
            sb1.append("::");
            for (Map.Entry<String, String> entry : this.productVersions.entrySet()) {
                sb1.append(entry.getKey());
                sb1.append(":");
                sb1.append(entry.getValue());
                sb1.append(";");
            }
            sb1.append("::");
            for (Map.Entry<String, String> entry : this.productUserIds.entrySet()) {
                sb1.append(entry.getKey());
                sb1.append(":");
                sb1.append(entry.getValue());
                sb1.append(";");
            }
            sb1.append("::");
            for (Map.Entry<String, String> entry : this.mExtraData.entrySet()) {
                sb1.append(entry.getKey());
                sb1.append(":");
                sb1.append(entry.getValue());
                sb1.append(";");
            }
            ext = sb1.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Newlines in the stack become ";;" so the whole trace fits in one param value.
            ReportData eventData = ReportData
              .Companion
              .newBuilder()
              .type(ReportData.Type.Event)
              .code("crash_report")
              .params("source", buglyApi)
              .params("package_name", packageName)
              .params("process", info.processName())
              .params("thread", info.threadName())
              .params("message", info.message())
              .params("crash_address", info.crashAddress())
              .params("stack_trace", info.crashStack().replace("\n", ";;"))
              .params("extra_message", info.extraMessage())
              .params("crash_category", info.crashCategory())
              .params("crash_type", info.crashType())
              .params("crash_message", info.crashMessage())
              .params("crash_sub_type", info.crashSubType())
              .params("module", classifiedInfo.module)
              .params("tag", classifiedInfo.tag)
              .params("raw_tag", classifiedInfo.rawTag)
              .params("scene", scene)
              .params("duration", duration + "")
              .params("crash_time", info.crashTime() + "")
              .params("crash_uuid", info.crashUUID())
              .params("user_id", navUserId)
              .params("device_id", deviceId)
              .params("map_key", mapKey)
              .params("nav_key", navKey)
              .params("map_version", mapVersion)
              .params("nav_version", navVersion)
              .params("ext", ext)
              .params("session_uuid", sessionId)
              .params("os_version", Build.VERSION.SDK_INT + "")
              .build();
            // Carries the same crash fields as the event above but none of the user, device, key,
            // version, session or OS fields.
            NaiveEventData naiveEventData = NaiveEventData
              .crashEventBuilder("crash_report", "com")
              .withData("source", buglyApi)
              .withData("package_name", packageName)
              .withData("process", info.processName())
              .withData("thread", info.threadName())
              .withData("message", info.message())
              .withData("crash_address", info.crashAddress())
              .withData("stack_trace", info.crashStack().replace("\n", ";;"))
              .withData("extra_message", info.extraMessage())
              .withData("crash_category", info.crashCategory())
              .withData("crash_type", info.crashType())
              .withData("crash_message", info.crashMessage())
              .withData("crash_sub_type", info.crashSubType())
              .withData("module", classifiedInfo.module)
              .withData("tag", classifiedInfo.tag)
              .withData("raw_tag", classifiedInfo.rawTag)
              .withData("scene", scene)
              .withData("duration", duration + "")
              .withData("crash_time", info.crashTime() + "")
              .withData("crash_uuid", info.crashUUID())
              .withData("ext", ext)
              .build();
            // Only the first report whose category is "crash" (any case) is logged and sent in a
            // process; later ones are dropped. ANR, caught exceptions and other categories are
            // always sent.
            if (info.crashCategory().equalsIgnoreCase("crash")) {
                // 同一进程只上报一次crash
                if (!crashOccurs) {
                    logPrint(eventData);
                    SDKReport report = mSDKContext.getComponent(SDKReport.class);
                    report.report(naiveEventData);
                    report.report(eventData);
                }
                // Set whether or not this call sent anything, but not when building or sending
                // threw first, since the catch below skips this line.
                crashOccurs = true;
            } else {
                logPrint(eventData);
                SDKReport report = mSDKContext.getComponent(SDKReport.class);
                report.report(naiveEventData);
                report.report(eventData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // The scene event sends the new device id immediately.
        reportUserScene("set_device_id");
    }

    @Override
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Override
    public void setProductKey(String product, String key) {
        // "map" and "navi" also fill the top-level map or nav key; other products appear only in
        // the ext summary.
        productKeys.put(product, key);
        if ("map".equals(product)) {
            this.mapKey = key;
        } else if ("navi".equals(product)) {
            this.navKey = key;
        }
    }

    @Override
    public void setProductUserId(String product, String userId) {
        // Only "navi" fills the top-level user_id; every product's user id still appears in ext.
        productUserIds.put(product, userId);
        if ("navi".equals(product)) {
            this.navUserId = userId;
        }
    }

    @Override
    public void setProductVersion(String product, String version) {
        // "map" and "navi" fill map_version and nav_version; other products appear only in ext.
        productVersions.put(product, version);
        if ("map".equals(product)) {
            this.mapVersion = version;
        } else if ("navi".equals(product)) {
            this.navVersion = version;
        }
    }

    @Override
    public void unregisterCrashHandler(CrashHandler crashHandler) {
        mCrashHandlers.remove(crashHandler);
    }

    /**
     * module and tag come from classify; rawTag starts equal to tag and may be replaced by a held
     * tencent tag. Both empty means no rule matched.
     */
    public static class ClassifiedInfo {
        public String module;
        public String tag;
        public String rawTag;

        public ClassifiedInfo(String module, String tag) {
            this.module = module;
            this.tag = tag;
            this.rawTag = tag;
        }

        public boolean isUnclassified() {
            return (android.text.TextUtils.isEmpty(tag) && android.text.TextUtils.isEmpty(module));
        }
    }

    /**
     * Holds crash fields passed in directly. Category and type are derived from subType and
     * nativeCrash rather than stored.
     */
    public static class RawCrashInfo implements CrashInfo {
        public final boolean nativeCrash;
        public final String subType;
        public final String address;
        public final String stack;
        public final int signalCode;
        public final long time;
        public final String uuid;
        public final String processName;
        public final String deviceId;
        public final String userId;
        public final String message;

        public RawCrashInfo(boolean nativeCrash,
                            String subType,
                            String address,
                            String stack,
                            int signalCode,
                            long time,
                            String userId,
                            String deviceId,
                            String uuid,
                            String processName) {
            // Leaves the crash message empty for callers that have none.
            this(nativeCrash, subType, "", address, stack, signalCode, time, userId, deviceId, uuid, processName);
        }

        public RawCrashInfo(boolean nativeCrash,
                            String subType,
                            String message,
                            String address,
                            String stack,
                            int signalCode,
                            long time,
                            String userId,
                            String deviceId,
                            String uuid,
                            String processName) {
            this.nativeCrash = nativeCrash;
            this.subType = subType;
            this.message = message;
            this.address = address;
            this.stack = stack;
            this.signalCode = signalCode;
            this.time = time;
            this.userId = userId;
            this.deviceId = deviceId;
            this.uuid = uuid;
            this.processName = processName;
        }

        @Override
        public String crashAddress() {
            return address;
        }

        @Override
        public String crashCategory() {
            // Any subType containing "anr", in any case, makes this an ANR; everything else counts
            // as a crash, so subType must not be null.
            if (subType.toLowerCase().contains("anr")) {
                return "anr";
            }
            return "crash";
        }

        @Override
        public String crashMessage() {
            return message;
        }

        @Override
        public String crashStack() {
            return stack;
        }

        @Override
        public String crashSubType() {
            return subType;
        }

        @Override
        public long crashTime() {
            return time;
        }

        @Override
        public String crashType() {
            // ANRs report an empty type; crashes report "native" or "java" from the constructor
            // flag.
            if (crashCategory().equals("anr")) return "";
            return nativeCrash ? "native" : "java";
        }

        @Override
        public String crashUUID() {
            return uuid;
        }

        @Override
        public String deviceId() {
            return deviceId;
        }

        @Override
        public String extraMessage() {
            return "";
        }

        @Override
        public boolean isNativeCrash() {
            return nativeCrash;
        }

        @Override
        public String message() {
            // Joins subType and address rather than returning the message field, which is exposed
            // through crashMessage. Example: subType "SIGABRT", address "libfoo.so" gives
            // "SIGABRT: libfoo.so", and classification reads this text first.
            return subType + ": " + address;
        }

        @Override
        public int nativeSignalCode() {
            return signalCode;
        }

        @Override
        public String processName() {
            return processName;
        }

        @Override
        public String threadName() {
            return "";
        }

        @Override
        public String userId() {
            return userId;
        }
    }

    /**
     * An inner class, so deviceId() and userId() read the outer component's fields at call time
     * rather than values copied at construction.
     */
    public class CategorizedCrashInfo implements CrashInfo {
        public String category = "";
        public String type = "";
        public String subType = "";
        public String message = "";
        public String stack = "";

        public CategorizedCrashInfo(int category, String subType, String message, String stack) {
            // Codes 0, 1, 2 and 4 are mapped; any other code, such as 3, leaves category and type
            // empty, and reportCrash then treats the report as non-crash and always sends it.
            switch (category) {
                case 0: // java crash
                    this.category = "crash";
                    this.type = "java";
                    break;
                case 1: // java caught
                    this.category = "caught_exception";
                    this.type = "java";
                    break;
                case 2: // native crash
                    this.category = "crash";
                    this.type = "native";
                    break;
                case 4: // anr
                    this.category = "anr";
                    this.type = "java";
                    break;
            }
            this.subType = subType;
            this.message = message;
            this.stack = stack;
        }

        @Override
        public String crashAddress() {
            return "";
        }

        @Override
        public String crashCategory() {
            return category;
        }

        @Override
        public String crashMessage() {
            return "";
        }

        @Override
        public String crashStack() {
            return stack;
        }

        @Override
        public String crashSubType() {
            return subType;
        }

        @Override
        public long crashTime() {
            // Returns the time of each call, so the values read for duration and crash_time during
            // one report can differ by a few milliseconds.
            return System.currentTimeMillis();
        }

        @Override
        public String crashType() {
            return type;
        }

        @Override
        public String crashUUID() {
            // A new UUID on every call, so the two events built in reportCrash carry different
            // crash_uuid values.
            return UUID.randomUUID().toString();
        }

        @Override
        public String deviceId() {
            return deviceId;
        }

        @Override
        public String extraMessage() {
            return "";
        }

        @Override
        public boolean isNativeCrash() {
            return type.equalsIgnoreCase("native");
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public int nativeSignalCode() {
            return 0;
        }

        @Override
        public String processName() {
            return "";
        }

        @Override
        public String threadName() {
            return "";
        }

        @Override
        public String userId() {
            return navUserId;
        }
    }

    /**
     * Turns a caught Throwable into a "caught_exception" report that is never limited by the
     * once-per-process crash rule.
     */
    public static class ThrowableCrashInfo implements CrashInfo {
        public String threadName = "";
        public String stackTrace = "";
        public String extraMessage = "";
        public String message = "";
        public String deviceId = "";

        public ThrowableCrashInfo(Thread t, Throwable e, String extraMessage, String deviceId) {
            threadName = t.getName();
            // If building the text throws, whatever was set before the failure stays and the rest
            // keeps its empty default. The stack is the exception class, its message, then one
            // frame per line; causes are not included.
            try {
                message = e.getMessage();
                StringBuilder sb = new StringBuilder();
                sb.append(e.getClass().toString());
                sb.append("\n");
                sb.append(e.getMessage());
                sb.append("\n");
                for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                    sb.append(stackTraceElement.toString());
                    sb.append("\n");
                }
                stackTrace = sb.toString();
            } catch (Exception e2) {

            }
            this.extraMessage = extraMessage;
            this.deviceId = deviceId;
        }

        @Override
        public String crashAddress() {
            return "";
        }

        @Override
        public String crashCategory() {
            return "caught_exception";
        }

        @Override
        public String crashMessage() {
            return "";
        }

        @Override
        public String crashStack() {
            return stackTrace;
        }

        @Override
        public String crashSubType() {
            // The exception message doubles as the sub-type, so caught exceptions with the same
            // message share a sub-type.
            return message;
        }

        @Override
        public long crashTime() {
            return System.currentTimeMillis();
        }

        @Override
        public String crashType() {
            return "java";
        }

        @Override
        public String crashUUID() {
            return UUID.randomUUID().toString();
        }

        @Override
        public String deviceId() {
            return deviceId;
        }

        @Override
        public String extraMessage() {
            return extraMessage;
        }

        @Override
        public boolean isNativeCrash() {
            return false;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public int nativeSignalCode() {
            return 0;
        }

        @Override
        public String processName() {
            return "";
        }

        @Override
        public String threadName() {
            return threadName;
        }

        @Override
        public String userId() {
            return "";
        }
    }
}
