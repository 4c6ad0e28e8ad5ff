/*
 * Completes an EventReport with the platform, unit setting, cached ad config value, ADX mode and
 * request time, then routes it. With a remote config, a report that ResourceProtocol marks as
 * skipped stops here. A report whose app id and rule value match the config's app rules is saved
 * through a lazily created ReportSaver instead of being logged. Anything else goes to
 * LogMessageBuilder with a flag from ResourceProtocol.isAllowed, and any exception drops the
 * report silently.
 */
package com.belrenor.report;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.cache.CacheManager;
import com.belrenor.cache.ConfigManager;
import com.belrenor.config.FeatureFlags;
import com.belrenor.event.EventReport;
import com.belrenor.sdk.api.SDMAdxSetting;
import com.belrenor.settings.AdConfig;
import com.belrenor.remote.RemoteConfig;

import java.util.Map;

/**
 * Internal task that fills in request details, then either saves the report
 * when an app rule matches or hands it to {@link LogMessageBuilder}.
 */
public final class RequestPreparer implements Runnable {

    public final EventReport request;

    public RequestPreparer(EventReport request) {
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            // The platform is filled only when the caller left it empty, so a preset value is
            // kept.
            if (TextUtils.isEmpty(request.platform)) {
                request.platform = FeatureFlags.getInstance().getPlatform();
            }
            // Unit-specific fields are filled only when a unit id is present; without one,
            // unitSetting, configValue and adxMode keep their prior values.
            if (!TextUtils.isEmpty(request.unitId)) {
                request.unitSetting = FeatureFlags.getInstance().getUnitSetting(request.unitId);
                CacheManager cacheManager = CacheManager.getInstance();
                String unitId = request.unitId;
                AdConfig adConfig = cacheManager.load(unitId);
                // A unit with no cached AdConfig leaves configValue unchanged.
                if (adConfig != null) {
                    request.configValue = adConfig.value;
                }
                boolean isOpen = SDMAdxSetting.getInstance()
                        .isAdxNetworkMode(request.unitId);
                if (isOpen) {
                    request.adxMode = 1;
                }
            }
            // The request time is stamped in milliseconds, as a string, after the lookups above.
            request.requestTime = String.valueOf(System.currentTimeMillis());
            boolean shouldLog;
            RemoteConfig config = ConfigManager.getInstance().getConfig();
            if (config != null) {
                if (ResourceProtocol.isSkipped(request, config)) {
                    return;
                }
                EventReport eventReport = request;
                Map appRules = config.appRules;
                // Rule values match by substring: with the rule "x1,x2", a rule value of "x1"
                // matches, and so does "1".
                if (appRules != null && appRules.containsKey(eventReport.appId)) {
                    // without a rule value the app entry alone matches
                    boolean matched = TextUtils.isEmpty(eventReport.ruleValue);
                    if (!matched) {
                        String allowed = (String) appRules.get(eventReport.appId);
                        matched = !TextUtils.isEmpty(allowed) && allowed.contains(eventReport.ruleValue);
                    }
                    if (matched) {
                        Context context = FeatureFlags.getInstance().context;
                        // ReportSaver is created here on first use with the FeatureFlags context,
                        // using double-checked locking on its class.
                        if (ReportSaver.instance == null) {
                            synchronized (ReportSaver.class) {
                                if (ReportSaver.instance == null) {
                                    ReportSaver.instance = new ReportSaver(context);
                                }
                            }
                        }
                        // Saved reports return early and are never passed to LogMessageBuilder.
                        ReportSaver.instance.save(eventReport, true);
                        return;
                    }
                }
                shouldLog = ResourceProtocol.isAllowed(request, config);
            } else {
                // With no remote config the report is still built, but with shouldLog false.
                shouldLog = false;
            }
            LogMessageBuilder.getInstance().build(request, shouldLog);
        } catch (Throwable e) {
            // silently handle errors
        }
    }
}
