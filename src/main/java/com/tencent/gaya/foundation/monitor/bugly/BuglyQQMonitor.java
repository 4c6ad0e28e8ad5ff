/*
 * Hooks the crash library's NativeCrashHandler singleton by reflection so that crashes it handles
 * are also reported through this component. tryHookBuglyQQ scans the handler's object fields and
 * passes each value to wrapCallbackField. That method looks one level deeper for a
 * CrashHandleCallback field and swaps in a WrappedCallback around the old value. scheduleHookRetry
 * then reports success or posts further attempts to the main looper, sharing retryCount and
 * hookSucceeded with them.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.crashreport.CrashReport.CrashHandleCallback;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.internal.CrashReportConfig;
import com.tencent.gaya.framework.SDKContext;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class BuglyQQMonitor extends CrashMonitorComponent {

    /**
     * Number of retries scheduled so far; scheduling stops at 2, and subclasses read it to tell
     * the first attempt from retries.
     */
    public int retryCount = 0;
    /**
     * Set once a callback was replaced and never reset.
     */
    public boolean hookSucceeded = false;

    /**
     * Stands in for the replaced callback: each call is logged, reported here for the listed crash
     * types, then passed on to the old callback so its behaviour continues.
     */
    public class WrappedCallback extends CrashHandleCallback {

        public CrashHandleCallback theOld;

        public WrappedCallback(CrashHandleCallback callback) {
            theOld = callback;
        }

        @Override
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            logD("CrashMonitor", "[onCrashHandleStart] ->");
            logD("CrashMonitor", "[crashType]: " + crashType);
            logD("CrashMonitor", "[errorType]: " + errorType);
            logD("CrashMonitor", "[errorMessage]: " + errorMessage);
            logD("CrashMonitor", "[errorStack]: " + errorStack);
            logD("CrashMonitor", "[onCrashHandleStart] --");

            if( crashType == 0
                || crashType == 1
                || crashType == 2
                || crashType == 4) {
                // Reporting comes before delegation, so the record is made even if the old
                // callback throws.
                reportCrash(new CrashHandleInfo(crashType, errorType, errorMessage, errorStack), "buglyqq");
            }

            // Returns null when no callback was installed before; otherwise the old callback's map
            // is passed back unchanged.
            return theOld == null ? null : theOld.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
        }

        @Override
        public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return theOld == null ? null : theOld.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorMessage, errorStack);
        }
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        // The first attempt runs synchronously, so scheduleHookRetry already sees its outcome in
        // hookSucceeded.
        tryHookBuglyQQ();
        scheduleHookRetry();
    }

    public final void tryHookBuglyQQ() {
        try {
            logD("CrashMonitor", "tryHookBuglyQQ start@" + getClass().getSimpleName());

            NativeCrashHandler handler = NativeCrashHandler.getInstance();

            if(handler == null) {
                logD("CrashMonitor", "tryHookBuglyQQ nativeCrashHandler null");
                return;
            }

            // Only fields whose type name contains neither "java" nor "android" are inspected; the
            // match is by substring, so javax types are skipped too.
            for(Field field : handler.getClass().getDeclaredFields()) {
                if(field.getType().isPrimitive())
                    continue;

                if(field.getType().getName().contains("java"))
                    continue;

                if(field.getType().getName().contains("android"))
                    continue;

                logD("CrashMonitor", "hookBuglyQQ outter fieldName: " + field.getName() + " | type: " + field.getType().getName() + " @ " + "nativeCrashHandler");

                field.setAccessible(true);

                // A null value is passed on too; wrapCallbackField then throws inside its own try
                // and returns false, and the loop moves on.
                final Object self = field.get(handler);

                if(wrapCallbackField(self)) {
                    hookSucceeded = true;
                }

                field.setAccessible(false);

                // Stops at the first replaced callback, so one attempt wraps at most one.
                if(hookSucceeded) {
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            logD("CrashMonitor", "hookBuglyQQ exception " + e.toString());
        }
    }

    /**
     * Searches the object's own declared fields for the first one whose declared type accepts a
     * CrashHandleCallback and wraps its value, returning true; returns false when none matches or
     * reflection fails.
     */
    public boolean wrapCallbackField(final Object self){

        try {

            for(Field inner : self.getClass().getDeclaredFields()) {

                if(inner.getType().isPrimitive())
                    continue;

                if(inner.getType().getName().contains("java"))
                    continue;

                if(inner.getType().getName().contains("android"))
                    continue;

                logD("CrashMonitor", "hookBuglyQQ ------ inner fieldName: " + inner.getName() + " | type: " + inner.getType().getName() + " @ " + self.getClass().getName());

                // The field's type is CrashHandleCallback or a supertype of it, so a
                // WrappedCallback can be stored in it.
                if (inner.getType().isAssignableFrom(CrashHandleCallback.class)) {

                    inner.setAccessible(true);

                    CrashHandleCallback theOld = (CrashHandleCallback) inner.get(self);

                    WrappedCallback theNew = new WrappedCallback(theOld);

                    inner.set(self, theNew);

                    inner.setAccessible(false);

                    logD("CrashMonitor", "hookBuglyQQ replace callback old:" + theOld + " -> new:" + theNew);

                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Example: a failed start posts a retry after retryDelay1 and sets retryCount to 1. A failed
     * first retry posts after retryDelay1 + retryDelay2 and sets it to 2. A failed second retry
     * stops, so there are at most three attempts.
     */
    public final void scheduleHookRetry() {
        logD("CrashMonitor", "hookBuglyQQ successful? " + hookSucceeded + " @ " + retryCount);

        if(hookSucceeded) {
            reportBuglyHookSuccess("qq");
        }

        if(!hookSucceeded && retryCount < 2) {

            final Handler handler = new Handler(Looper.getMainLooper());

            // The delay uses retryCount before the increment below and is in milliseconds, hence
            // the division by 1000 in the log.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    logD("CrashMonitor", "hookBuglyQQ retry hookBuglyQQ " + retryCount + " times.");
                    tryHookBuglyQQ();
                    scheduleHookRetry();
                }
            }, CrashReportConfig.retryDelay1 + CrashReportConfig.retryDelay2 * retryCount);

            logD("CrashMonitor", "hookBuglyQQ failed, schedule hookBuglyQQ in " + (CrashReportConfig.retryDelay1 + CrashReportConfig.retryDelay2 * retryCount) / 1000 + " S.");

            // Incremented after posting, so during the first retry retryCount is already 1.
            retryCount++;
        }
    }

    @Override
    public void reportCrash(CrashInfo info) {
        // Crashes passed in directly are tagged "reported" instead of this monitor's source.
        super.reportCrash(info, "reported");
    }

    @Override
    public void addFilterRules(List<String> rules) { /* nothing */ }

    @Override
    public void log(String level, String message) {

    }

    @Override
    public void reportCaughtException(Thread thread, Throwable t, String msg, byte[] data, boolean isCrash) {
        // do nothing
    }

    @Override
    public String source() {
        return "buglyqq";
    }
}
