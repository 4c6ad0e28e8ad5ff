/*
 * Performs SDK startup in a fixed sequence on whatever thread runs it. The steps are a one-time
 * init request, starting the report sender, binding the context and starting services, installing
 * the crash handler, configuring with the app id, and layout setup. Offer cleanup, resending
 * pending requests, a config refresh, configuring with the options object and debug logging
 * follow. Any throwable stops the remaining steps and is logged, so markReady is reached only when
 * every earlier step completed.
 */
package com.belrenor.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belrenor.cache.ConfigManager;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.layout.LayoutConfig;
import com.belrenor.layout.LayoutLoader;
import com.belrenor.layout.Task;
import com.belrenor.network.RequestDispatcher;
import com.belrenor.report.RequestManager;
import com.belrenor.offer.OfferHandler;
import com.belrenor.prefs.CrashReporter;
import com.belrenor.prefs.ScreenUtils;
import com.belrenor.prefs.UserAgentProvider;
import com.belrenor.remote.RemoteConfig;
import com.belrenor.report.ReportSender;
import com.belrenor.request.RequestParams;
import com.belrenor.sdk.core.bridge.entity.AppInfoEntity;

// Runs the SDK initialization steps off the main thread.

public final class InitTask implements Runnable {
    public final FeatureFlags sdk;

    public InitTask(FeatureFlags sdk) {
        this.sdk = sdk;
    }
    /**
     * Writes version and device identifiers to logcat only in debug mode; the mediation version
     * falls back to the SDK version when no app info is set, so its line is skipped only when that
     * value is empty.
     */
    public final void logSdkInfo() {
        if (!sdk.isDebugMode()) {
            return;
        }
        String androidId = ScreenUtils.getAndroidId(sdk.context);
        Log.i("sdm_sdk", "********************************** " + UserAgentProvider.getSdkVersion() + " *************************************");
        AppInfoEntity appInfo = ScreenUtils.appInfo;
        String mediationVersion = appInfo != null ? appInfo.getMediationVersion() : UserAgentProvider.getSdkVersion();
        if (!TextUtils.isEmpty(mediationVersion)) {
            AppInfoEntity mediationInfo = ScreenUtils.appInfo;
            String mediationVer = mediationInfo != null ? mediationInfo.getMediationVersion() : UserAgentProvider.getSdkVersion();
            Log.i("sdm_sdk", "Mediation Version: " + mediationVer);
        }
        String gaid = ScreenUtils.getGaid(sdk.context);
        Log.i("sdm_sdk", "GAID(ADID): " + gaid + " , AndroidID: " + androidId + ", OAID: " + ScreenUtils.oaid);
        Log.i("sdm_sdk", "********************************** " + UserAgentProvider.getSdkVersion() + " *************************************");
    }
    @Override
    public final void run() {
        try {
            // Only the first run that finds the flag false sends request 21; every step below
            // still runs on each call.
            if (sdk.initStarted.compareAndSet(false, true)) {
                RequestParams params = new RequestParams();
                RequestDispatcher.getInstance(FeatureFlags.getInstance().context).send(21, params, -1L);
            }

            ReportSender.getInstance().start(sdk.context);
            FeatureFlags.bindContext(sdk, sdk.context);
            FeatureFlags.startServices(sdk);

            Context context = sdk.context;
            // Creates the shared CrashReporter under the class lock when none exists, rechecking
            // inside the lock so two threads do not both create one.
            if (CrashReporter.instance == null) {
                synchronized (CrashReporter.class) {
                    if (CrashReporter.instance == null) {
                        CrashReporter.instance = new CrashReporter(context);
                    }
                }
            }
            CrashReporter crashReporter = CrashReporter.instance;
            RemoteConfig remoteConfig = ConfigManager.getInstance().getRemoteConfig();
            // Crash handling is installed when there is no remote config or its crashReportMode is
            // nonzero; mode 0 leaves the default handler untouched.
            if (remoteConfig == null || remoteConfig.crashReportMode != 0) {
                try {
                    crashReporter.flushPendingReports();
                    // Recording the prior handler only when it is not already a CrashReporter
                    // keeps a repeated run from storing the reporter as its own predecessor.
                    if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter)) {
                        crashReporter.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    }
                    Thread.setDefaultUncaughtExceptionHandler(crashReporter);
                } catch (Exception ignored) {}
            }
            sdk.configure(sdk.context, sdk.appId);
            LayoutConfig layoutConfig = LayoutConfig.getInstance();
            // On the main thread the layout setup is handed to an IO thread; on any other thread
            // it runs inline before the next steps.
            if (TaskExecutor.getInstance().isMainThread()) {
                TaskExecutor.getInstance().runOnIoThread(new LayoutLoader(layoutConfig, null));
            } else {
                layoutConfig.setup((Task) null);
            }
            OfferHandler offerHandler = sdk.getOfferHandler();
            if (offerHandler != null) {
                offerHandler.cleanExpiredInfo();
            }
            RequestManager.getInstance().resendPending();
            ConfigManager.getInstance().refresh();
            // Second configure call passes the options object instead of the app id and comes
            // after the config refresh.
            sdk.configure(sdk.context, sdk.sdkOptions);
            logSdkInfo();
            FeatureFlags.markReady(sdk);
        } catch (Throwable t) {
            Log.e("sdm_sdk", "SDK initialization failed", t);
        }
    }
}
