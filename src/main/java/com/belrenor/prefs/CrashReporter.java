/*
 * Acts as an uncaught-exception handler that stores crashes locally and sends them later.
 * uncaughtException passes only the first crash to reportCrash. reportCrash turns the throwable
 * into a stack trace, filters it against the remote config, and extracts a crash type and an SDK
 * flag. It stores a JSON record keyed by time in the "sdm_adx_rp_crash" cache and then hands the
 * crash to the previous handler. flushPendingReports reads every stored record, sends each one
 * through ReportSender, and clears the cache. Failures inside these paths are swallowed.
 */
package com.belrenor.prefs;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import com.belrenor.cache.ConfigManager;
import com.belrenor.config.FeatureFlags;
import com.belrenor.report.ReportSender;
import com.belrenor.remote.RemoteConfig;
import com.belrenor.cache.SharedCacheManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final Context context;
    /**
     * The handler to chain to after reporting. When it is null, this instance, or another
     * CrashReporter, no further handler is called.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Set by the first crash and never cleared here, so a later crash skips both reporting and
     * chaining.
     */
    public static volatile boolean handlingCrash = false;

    public static volatile CrashReporter instance;

    /**
     * Builds a JSON diagnostics string for the crash message. It counts threads whose names start
     * with "sdm", grouped by name plus state, records their total and some memory figures, and
     * returns the exception message instead if building fails.
     */
    public String collectDiagnostics() {
        String result = "";

        try {
            Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
            HashMap<String, Integer> infoMap = new HashMap<>(4);
            int threadCount = 0;

            for (Map.Entry<Thread, StackTraceElement[]> next : threads.entrySet()) {

                Thread thread = next.getKey();
                String threadName = thread.getName();
                if (threadName.startsWith("sdm")) {
                    // For example, two waiting threads named "sdm-io" become the single entry
                    // "sdm-io-WAITING": 2 and add 2 to sdm_thread_count.
                    threadName = thread.getName()
                            + "-" + thread.getState();

                    if (infoMap.containsKey(threadName)) {
                        int tmpCount = infoMap.get(threadName);
                        infoMap.put(threadName, tmpCount + 1);
                    } else {
                        infoMap.put(threadName, 1);
                    }
                    threadCount++;
                }
            }

            JSONObject info = new JSONObject(infoMap);

            info.put("sdm_thread_count", threadCount);

            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int myPid = android.os.Process.myPid();
                Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[]{myPid});

                if (memoryInfos.length > 0) {
                    Debug.MemoryInfo memoryInfo = memoryInfos[0];
                    // getTotalPss is in kilobytes, and integer division truncates. For example,
                    // 1536 kB becomes "1MB".
                    String memory = memoryInfo.getTotalPss() / 1024 + "MB";
                    info.put("app_memory", memory);
                }

                ActivityManager.MemoryInfo sysMemInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(sysMemInfo);

                // totalMem and availMem are in bytes, and 1048576 is 1024 × 1024.
                info.put("sys_total_memory", sysMemInfo.totalMem / 1048576L + "MB");
                info.put("sys_avail_memory", sysMemInfo.availMem / 1048576L + "MB");
            } catch (Throwable ignored) {
            }

            result = info.toString();
        } catch (Throwable throwable) {
            result = throwable.getMessage();
        }

        return result;

    }

    public void reportCrash(Throwable throwable) {
        try {
            String _type = "";
            String crashSdkType = "";

            String errorStack = stackTraceOf(throwable);

            // With a remote config, crashSwitch 0 turns reporting off, and a non-empty
            // crashFilters JSON array keeps a crash only if its stack contains one of the array's
            // strings. Without a config, only stacks mentioning "com.sdm" are kept. An empty stack
            // from stackTraceOf fails that check.
            RemoteConfig config = ConfigManager.getInstance().getConfig();
            if (config != null) {
                if (config.crashSwitch == 0) {
                    return;
                }

                String filter = config.crashFilters;
                if (!TextUtils.isEmpty(filter)) {
                    // A malformed filter throws here, and the outer catch then stores nothing.
                    JSONArray array = new JSONArray(filter);
                    boolean should = false;

                    for (int i = 0; i < array.length(); i++) {
                        String str = array.optString(i);
                        if (errorStack.contains(str)) {
                            should = true;
                            break;
                        }
                    }

                    if (!should) {
                        return;
                    }
                }
            } else if (!errorStack.contains("com.sdm")) {
                return;
            }

            try {
                // The lazy prefix stops at the first run ending in Exception, Error or Death,
                // ignoring case. "." does not cross newlines, so the match stays within one line.
                // For example, "java.lang.IllegalStateException: bad" yields
                // "java.lang.IllegalStateException". With no match, _type stays empty.
                String pattern = ".*?(Exception|Error|Death)";
                Pattern px = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                Matcher matcher = px.matcher(errorStack);
                if (matcher.find()) {
                    _type = matcher.group(0);
                }

                if (!TextUtils.isEmpty(_type)) {
                    _type = _type.replaceAll("Caused by:", "");
                    _type = _type.replaceAll(" ", "");
                }
            } catch (Exception ignored) {
            }

            crashSdkType = classifySdkCrash(errorStack);

            JSONObject crashInfo = new JSONObject();
            crashInfo.put("crash_type", URLEncoder.encode(_type));
            // The diagnostics come first, then the stack trace. Both fields are URL-encoded before
            // they are stored.
            crashInfo.put("crash_msg", URLEncoder.encode(collectDiagnostics() + "\n" + errorStack));
            crashInfo.put("psid", FeatureFlags.getInstance().getPsid());
            crashInfo.put("crash_sdk_type", crashSdkType);

            String crashKey = System.currentTimeMillis() + "_crash";
            String crashValue = crashInfo.toString();

            if (context != null) {
                // The record is written only when a context exists. Otherwise the crash is
                // dropped.
                SharedCacheManager.getInstance().open(context, "sdm_adx_rp_crash").put(crashKey, crashValue, 2);
            }
        } catch (Throwable ignored) {
        }
    }

    public CrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (throwable != null) {
                if (!handlingCrash) {
                    handlingCrash = true;
                    reportCrash(throwable);
                    Thread.UncaughtExceptionHandler handler = previousHandler;
                    // Skipping any CrashReporter prevents two reporters that point at each other
                    // from recursing.
                    if (handler != null && handler != this && !(handler instanceof CrashReporter)) {
                        handler.uncaughtException(thread, throwable);
                    }

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the printed stack trace. It returns "" for null, for any throwable whose cause chain
     * contains an UnknownHostException, and when printing fails.
     */
    public static String stackTraceOf(Throwable throwable) {

        String stacktrace = "";


        if (throwable == null) {
            return "";
        } else {
            StringWriter stringWriter = null;
            PrintWriter printWriter = null;


            try {
                // Wrapping the throwable as a cause lets the loop start at the wrapper and still
                // visit the throwable itself and each of its causes. The wrapper is never printed.
                Throwable tmp = new Throwable(UserAgentProvider.getTag(), throwable);

                while (tmp != null) {
                    if (tmp instanceof UnknownHostException) {
                        return "";
                    }

                    tmp = tmp.getCause();
                }

                stringWriter = new StringWriter();
                printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                printWriter.flush();
                printWriter.close();
                stringWriter.close();
                stacktrace = stringWriter.toString();
                return stacktrace;
            } catch (Exception exception) {

            } finally {
                try {
                    if (stringWriter != null) {
                        stringWriter.close();
                    }

                    if (printWriter != null) {
                        stringWriter.close();
                    }
                } catch (Throwable ignored) {
                }

            }

            return "";
        }
    }

    public void flushPendingReports() {
        Map<String, ?> map = null;

        if (context != null) {
            try {
                SharedCacheManager manager = SharedCacheManager.getInstance();
                map = manager.open(context, "sdm_adx_rp_crash").getAll();
                if (map == null) {
                    map = new HashMap<>();
                }
            } catch (Throwable ignored) {
            }
        }

        // map is null only when there is no context or the cache could not be read. In that case
        // nothing is sent or cleared.
        if (map == null) {
            return;
        }
        Collection<?> reports = map.values();
        for (Object rp : reports) {
            String report = "";
            if (rp != null) {
                report = rp.toString();
            }

            // Records that are empty or fail to parse are not sent but are still cleared below.
            if (!TextUtils.isEmpty(report)) {
                try {
                    JSONObject crashInfo = new JSONObject(report);
                    String crashType = crashInfo.optString("crash_type");
                    String crashMsg = crashInfo.optString("crash_msg");
                    String psid = crashInfo.optString("psid");
                    String sdkType = crashInfo.optString("crash_sdk_type");
                    ReportSender.send(crashType, crashMsg, psid, sdkType);
                } catch (Exception ignored) {
                }
            }
        }

        // The cache is cleared after every record has been passed to ReportSender, so records are
        // not sent again on the next flush.
        if (map.size() > 0) {
            if (context != null) {
                try {
                    SharedCacheManager manager = SharedCacheManager.getInstance();
                    manager.open(context, "sdm_adx_rp_crash").clear();
                } catch (Throwable ignored) {

                }

            }
        }
    }

    public static String classifySdkCrash(String error) {
        boolean sdk = false;
        if (!TextUtils.isEmpty(error)) {
            boolean flag = error.contains("com.sdm");
            if (flag) {
                try {
                    String[] cts = error.split("Caused by:");

                    int i;
                    String ct;
                    for (i = 0; i < cts.length; ++i) {
                        ct = cts[i];
                        if (ct.contains("com.sdm")) {
                            String[] lines = ct.split("\\n");

                            for (int j = 0; j < lines.length; ++j) {
                                String line = lines[j];
                                // In the first section, index 0 is the exception line. In later
                                // sections, it is the remainder of the "Caused by:" line. So the
                                // window covers the header and four frames.
                                if (line.contains("com.sdm") && j <= 4) {
                                    sdk = true;
                                    break;
                                }
                            }
                        }

                        if (sdk) {
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        if (sdk) {
            return "1";
        } else {
            return "0";
        }
    }
}
