/*
 * Runs on the dispatcher's handler to turn one set of request parameters into a ReportRecord, drop
 * it if the remote blocking rules match, and otherwise queue it on the dispatcher with a send-now
 * flag. Blocking first checks the source against a JSON list of ids, then checks the placement
 * against per-event-type rules. The send-now decision uses the source, the event type, the
 * request's own block and allow lists, and per-type source rules from the remote config.
 */
package com.belrenor.report;

import android.text.TextUtils;

import com.belrenor.cache.ConfigManager;
import com.belrenor.config.FeatureFlags;
import com.belrenor.event.RequestParams;
import com.belrenor.model.Event;
import com.belrenor.remote.RemoteConfig;

import java.util.Map;

import org.json.JSONArray;

/**
 * Task that applies the configured blocking rules to a report record and hands it to the dispatcher.
 */
public final class ReportFilterTask implements Runnable {

    public final ReportDispatcher dispatcher;
    public final int eventType;
    public final RequestParams params;
    public final long timestamp;

    /**
     * outer is the dispatcher that receives the record if it passes filtering.
     */
    public ReportFilterTask(ReportDispatcher outer, int eventType, RequestParams params, long timestamp) {
        this.dispatcher = outer;
        this.eventType = eventType;
        this.params = params;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ReportDispatcher outer = dispatcher;
        int type = eventType;
        RequestParams combinedParams = params;
        long time = timestamp;

        RemoteConfig config = ConfigManager.getInstance().getConfig();

        Event reportParam = new Event();
        reportParam.eventType = type;
        reportParam.params = combinedParams;
        // A non-positive timestamp means none was supplied, so the record is stamped with the time
        // the task runs.
        reportParam.timestamp = time <= 0 ? System.currentTimeMillis() : time;

        boolean filterDisabled = FeatureFlags.getInstance().isFilterDisabled();
        // While the flag is set every record is dropped
        boolean blocked = true;
        if (!filterDisabled) {
            blocked = false;
            String blockedIds = config != null ? config.blockedIds : null;
            if (!TextUtils.isEmpty(blockedIds)) {
                try {
                    // blockedIds must be a JSON array, and entries are compared as strings, so
                    // source 66 is blocked by ["66"] and by [66] alike.
                    JSONArray jsonArray = new JSONArray(blockedIds);
                    int length = jsonArray.length();
                    String s = String.valueOf(combinedParams.source);
                    for (int i = 0; i < length; i++) {
                        if (TextUtils.equals(s, jsonArray.optString(i))) {
                            blocked = true;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    // a malformed list blocks nothing
                }
            }
            if (!blocked) {
                // Reached only when the source is not in the id list; typeRules maps the event
                // type, as a decimal string, to a blocked-placement string.
                Map typeRules = config != null ? config.typeRules : null;
                String keyStr = String.valueOf(type);
                if (typeRules != null && typeRules.containsKey(keyStr)) {
                    String blockedPlacements = (String) typeRules.get(keyStr);
                    if (!TextUtils.isEmpty(blockedPlacements)) {
                        // Matching is by substring: the rule "p12,p3" blocks a placement of "p1"
                        // as well as "p12", while an empty rule string blocks nothing.
                        String placement = combinedParams.placement;
                        // an empty placement is blocked by any non-empty rule
                        blocked = TextUtils.isEmpty(placement) || blockedPlacements.contains(placement);
                    }
                }
            }
        }
        // Blocked records are dropped entirely and never reach add.
        if (blocked) {
            return;
        }

        // Determine whether the record is sent immediately
        boolean sendImmediate;
        // Source 67 and event types 4 and 6 always go out immediately, whatever the rules say.
        if (combinedParams.source == 67 || type == 4 || type == 6) {
            sendImmediate = true;
        } else {
            // Source 0 or a missing placement means the record is only batched.
            if (combinedParams.source != 0 && !TextUtils.isEmpty(combinedParams.placement)) {
                // If the request carries its own block or allow list it is sent immediately; the
                // remote source rules decide only when both lists are empty.
                if (TextUtils.isEmpty(combinedParams.blockList) && TextUtils.isEmpty(combinedParams.allowList)) {
                    ConfigManager hub = ConfigManager.getInstance();
                    RemoteConfig cfg = hub.getConfig();
                    Map srcMap = cfg != null ? cfg.sourceRules : null;
                    Map rules = srcMap != null ? (Map) srcMap.get("" + type) : null;
                    if (rules == null) {
                        sendImmediate = false;
                    } else if (rules.containsKey("0")) {
                        String allowed = (String) rules.get("0");
                        sendImmediate = !TextUtils.isEmpty(allowed) && allowed.contains(combinedParams.placement);
                    } else if (rules.containsKey(String.valueOf(combinedParams.source))) {
                        String allowed = (String) rules.get(String.valueOf(combinedParams.source));
                        sendImmediate = !TextUtils.isEmpty(allowed) && allowed.contains(combinedParams.placement);
                    } else {
                        sendImmediate = false;
                    }
                } else {
                    sendImmediate = true;
                }
            } else {
                sendImmediate = false;
            }
        }
        // add is inherited from EventBatcher and receives both the record and the send-now flag.
        outer.add(reportParam, sendImmediate);
    }
}
