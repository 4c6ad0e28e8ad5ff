/*
 * Sends the tracking requests tied to one numbered ad action, using the ad, action code and
 * request settings passed in, and runs as a Runnable that OfferUtils.scheduleAction hands to the
 * shared executor. A TrackedAd sends one EventRequest, and for action 8 it also requests its own
 * tracking URL. Any other ad is cast to AdUnitBase. Its action picks a URL list from the
 * resources, and each URL gets its macros filled and is sent as a ResultEventTask, with some
 * actions also reporting the raw and resolved URLs. The action then picks a JSON body that is sent
 * as a JsonEventTask. Action 21 on a template ad may finally queue a conversion task.
 */
package com.belrenor.lifecycle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import com.belrenor.admodel.AdItem;
import com.belrenor.admodel.AdResources;
import com.belrenor.admodel.AdUnitBase;
import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.bidding.ConversionManager;
import com.belrenor.conversion.ConversionTask;
import com.belrenor.config.FeatureFlags;
import com.belrenor.event.EventRequest;
import com.belrenor.event.EventTask;
import com.belrenor.event.JsonEventTask;
import com.belrenor.event.ResultEventTask;
import com.belrenor.event.UrlRequestTask;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.link.MacroUtils;
import com.belrenor.payload.EventPayload;
import com.belrenor.payload.JsonEventPayload;
import com.belrenor.payload.JsonPayload;
import com.belrenor.report.ReportSender;
import com.belrenor.common.RequestConfig;
import com.belrenor.tracking.TrackedAd;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.util.PackageUtils;

/**
 * Every field is set once in the constructor and read by run, so one instance describes one firing
 * of one action for one ad.
 */
public final class OfferActionTask implements Runnable {
    public final AdItem ad;
    public final RequestConfig config;
    public final int action;


    public OfferActionTask(int action, AdItem adItem, RequestConfig config) {
        this.action = action;
        this.ad = adItem;
        this.config = config;
    }

    /**
     * Each request is started through an execute call rather than sent inline, and run neither
     * returns nor checks the outcome of any of them.
     */
    @Override
    public final void run() {
        Thread.currentThread().getName();
        ArrayList resolvedUrls = null;
        // Every ad passed here must be either a TrackedAd or an AdUnitBase, since the else branch
        // casts to AdUnitBase without a check.
        if (this.ad instanceof TrackedAd) {
            // Null settings give false. Otherwise isFlagEnabled reads pollInterval for actions 9
            // and 14 and loadTimeout for the rest, so action 8 with loadTimeout 1 gives true.
            boolean flagEnabled = this.ad.settings != null ? OfferUtils.isFlagEnabled(this.ad.settings, this.action) : false;
            // Only action 8 also requests the ad's own tracking URL, and only when that URL is
            // non-empty; the flag computed above is passed to that request.
            if ((this.action) == 8) {
                if (!(TextUtils.isEmpty(((TrackedAd) this.ad).trackingUrl))) {
                    new UrlRequestTask(((TrackedAd) this.ad).trackingUrl, this.config.requestId, flagEnabled).execute(0, null);
                }
            }
            // The EventRequest is built from the action, the ad and the request id, and its
            // payload decides below whether anything is sent.
            EventRequest eventRequest = new EventRequest(this.action, (TrackedAd) this.ad, this.config.requestId);
            EventPayload payload = eventRequest.payload;
            // The request is sent only when the payload is a JsonPayload with non-empty content;
            // any other payload type counts as empty and nothing is sent.
            if (!(TextUtils.isEmpty(payload instanceof JsonPayload ? ((JsonPayload) payload).content : ""))) {
                String scenario = this.config.scenario;
                try {
                    // The scenario name is added to the request JSON when present and a JSON
                    // object exists; a failed put is swallowed so the event is still sent without
                    // it.
                    if ((!TextUtils.isEmpty(scenario)) && eventRequest.json != null) {
                        eventRequest.json.put("scenario", scenario);
                    }
                } catch (Throwable th) {
                }
                eventRequest.execute(0, null);
            }
        } else {
            final int action = this.action;
            final AdUnitBase adUnitBase = (AdUnitBase) this.ad;
            final RequestConfig config = this.config;
            // Without resources a non-tracked ad sends neither URLs nor JSON; only the action 21
            // conversion check at the end still runs.
            final AdResources resources = adUnitBase.resources;
            if (resources != null) {
                // Resource params become a map once, and that map is shared by every
                // ResultEventTask and by the JsonEventTask for this action.
                final LinkedHashMap params = ResourceLookup.toMap(resources.params);
                try {
                    String[] urls = null;
                    // Each action code selects its own URL array; code 22 and any code outside 1
                    // to 36 match no case, leaving urls null so no URL is sent.
                    switch (action) {
                        case 1:
                            urls = resources.action1Urls;
                            break;
                        case 2:
                            urls = resources.action2Urls;
                            break;
                        case 3:
                            urls = resources.action3Urls;
                            break;
                        case 4:
                            urls = resources.action4Urls;
                            break;
                        case 5:
                            urls = resources.action5Urls;
                            break;
                        case 6:
                            urls = resources.action6Urls;
                            break;
                        case 7:
                            urls = resources.action7Urls;
                            break;
                        case 8:
                            urls = resources.action8Urls;
                            break;
                        case 9:
                            urls = resources.action9Urls;
                            // An empty array for action 9 is turned into null so the whole block
                            // below is skipped, which keeps reportFiltered from being called with
                            // two empty lists.
                            if (urls != null && urls.length == 0) {
                                urls = null;
                                break;
                            }
                            break;
                        case 10:
                            urls = resources.action10Urls;
                            break;
                        case 11:
                            urls = resources.action11Urls;
                            break;
                        case 12:
                            urls = resources.action12Urls;
                            break;
                        case 13:
                            urls = resources.action13Urls;
                            break;
                        case 14:
                            urls = resources.action14Urls;
                            break;
                        case 15:
                            urls = resources.action15Urls;
                            break;
                        case 16:
                            urls = resources.action16Urls;
                            break;
                        case 17:
                            urls = resources.action17Urls;
                            break;
                        case 18:
                            urls = resources.action18Urls;
                            break;
                        case 19:
                            urls = resources.action19Urls;
                            break;
                        case 20:
                            urls = resources.action20Urls;
                            break;
                        case 21:
                            urls = resources.action21Urls;
                            break;
                        case 23:
                            urls = resources.action23Urls;
                            break;
                        case 24:
                            urls = resources.action24Urls;
                            break;
                        case 25:
                            urls = resources.action25Urls;
                            break;
                        case 26:
                            urls = resources.action26Urls;
                            break;
                        case 27:
                            urls = resources.action27Urls;
                            break;
                        case 28:
                            urls = resources.action28Urls;
                            break;
                        case 29:
                            urls = resources.action29Urls;
                            break;
                        case 30:
                            urls = resources.action30Urls;
                            break;
                        case 31:
                            urls = resources.action31Urls;
                            break;
                        case 32:
                            // Action 32 looks its URLs up by the key carried in config.extraInfo;
                            // when the extra info or the map is null, or the lookup gives null,
                            // urls stays null and nothing is sent.
                            if (config.extraInfo != null && resources.urlsByKey != null) {
                                urls = (String[]) resources.urlsByKey.get(config.extraInfo.key);
                                break;
                            }
                            break;
                        case 33:
                            urls = resources.action33Urls;
                            break;
                        case 34:
                            urls = resources.action34Urls;
                            break;
                        case 35:
                            urls = resources.action35Urls;
                            break;
                        case 36:
                            urls = resources.action36Urls;
                            break;
                    }
                    String[] trackingUrls = urls;
                    if (trackingUrls != null) {
                        // Banner mode goes to each ResultEventTask and is true only for actions 8
                        // and 9 with non-null settings whose bannerEnabled is set.
                        boolean bannerEnabled = ((action == 8) || (action == 9)) && adUnitBase.settings != null ? adUnitBase.settings.bannerEnabled : false;
                        // Actions 8, 9, 10, 24 and 36 collect the raw URLs, the resolved URLs and
                        // the macro values so one report can be sent after the loop; for other
                        // actions these collections stay null and are never touched.
                        boolean collectReport = action == 8 || action == 9 || action == 24 || action == 10 || action == 36;
                        final ArrayList originalUrls = collectReport ? new ArrayList() : null;
                        if (collectReport) {
                            resolvedUrls = new ArrayList();
                        }
                        final LinkedHashMap macroValues = collectReport ? new LinkedHashMap() : null;
                        // One timestamp is taken before the loop, and that same value is passed to
                        // every replaceMacros call for this action.
                        long currentTimeMillis = System.currentTimeMillis();
                        final ArrayList keptUrls = new ArrayList();
                        final ArrayList filteredUrls = new ArrayList();
                        // A missing config or responseInfo counts as code 0, which never turns
                        // filtering on.
                        int responseCode = config != null && config.responseInfo != null ? config.responseInfo.code : 0;
                        // for action 9 with response code 1001, URLs matched by the filters are collected instead of sent
                        boolean filterBlocked = action == 9 && responseCode == 1001;
                        boolean isAction9 = action == 9;
                        // Null or empty entries are skipped and end up in none of the lists.
                        for (String url : trackingUrls) {
                            if (!TextUtils.isEmpty(url)) {
                                int currentResponseCode = config != null && config.responseInfo != null ? config.responseInfo.code : 0;
                                boolean blocked = false;
                                // The code is read again for each URL, and a URL is blocked when
                                // either MacroUtils.isBlocked or MacroUtils.isExcluded matches it.
                                if (action == 9 && currentResponseCode == 1001) {
                                    boolean matchesBlocked = MacroUtils.isBlocked(url);
                                    boolean matchesExcluded = MacroUtils.isExcluded(url);
                                    blocked = matchesBlocked || matchesExcluded;
                                }
                                // A URL that is not blocked is recorded as kept when filtering is
                                // on and recorded raw for the report, then resolved and sent; a
                                // blocked one goes only into filteredUrls.
                                if (!blocked) {
                                    if (filterBlocked) {
                                        keptUrls.add(url);
                                    }
                                    if (collectReport) {
                                        originalUrls.add(url);
                                    }
                                    // isAction9 and the shared macroValues map go to the general
                                    // macro pass, and the later replaceMacro calls write into the
                                    // same map.
                                    String resolvedUrl = MacroUtils.replaceMacros(url, config, currentTimeMillis, adUnitBase, isAction9, macroValues);
                                    if (!TextUtils.isEmpty(resolvedUrl)) {
                                        // After the general pass, action 24 sets __DP_RESULT__ to
                                        // 0 and actions 18 to 21 set __DLD_PHASE__ to 1 through 4,
                                        // so a URL for action 19 that contains __DLD_PHASE__ is
                                        // sent with 2 in its place; these steps run only on a
                                        // non-empty result.
                                        if (action == 24) {
                                            resolvedUrl = MacroUtils.replaceMacro(resolvedUrl, "__DP_RESULT__", "0", macroValues);
                                        }
                                        if (action == 18) {
                                            resolvedUrl = MacroUtils.replaceMacro(resolvedUrl, "__DLD_PHASE__", "1", macroValues);
                                        } else if (action == 19) {
                                            resolvedUrl = MacroUtils.replaceMacro(resolvedUrl, "__DLD_PHASE__", "2", macroValues);
                                        } else if (action == 20) {
                                            resolvedUrl = MacroUtils.replaceMacro(resolvedUrl, "__DLD_PHASE__", "3", macroValues);
                                        } else if (action == 21) {
                                            resolvedUrl = MacroUtils.replaceMacro(resolvedUrl, "__DLD_PHASE__", "4", macroValues);
                                        }
                                    }
                                    // The resolved URL is recorded even when empty, so
                                    // resolvedUrls stays index-aligned with originalUrls.
                                    if (collectReport) {
                                        resolvedUrls.add(resolvedUrl);
                                    }
                                    // A ResultEventTask is created and executed even when macro
                                    // resolution gave an empty string.
                                    ResultEventTask resultEventTask = new ResultEventTask(action, resolvedUrl, adUnitBase, params, config.session);
                                    resultEventTask.bannerEnabled = bannerEnabled;
                                    resultEventTask.execute(0, null);
                                } else if (filterBlocked) {
                                    filteredUrls.add(url);
                                }
                            }
                        }
                        // The report is skipped when no URL got past the checks, for example when
                        // every entry was empty.
                        if (collectReport && originalUrls != null && !originalUrls.isEmpty()) {
                            ReportSender.reportUrls(adUnitBase, config.session, action, originalUrls, resolvedUrls, macroValues);
                        }
                        // With filtering on, kept and filtered raw URLs are reported together; for
                        // action 9 with code 1001 and URLs a and b where only b matches a filter,
                        // keptUrls is [a] and filteredUrls is [b].
                        if (filterBlocked) {
                            ReportSender.reportFiltered(adUnitBase, keptUrls, filteredUrls);
                        }
                    }
                } catch (Throwable th) {
                    // Any failure in the URL phase is printed and swallowed, so the JSON event
                    // below is still attempted.
                    th.printStackTrace();
                }
                String eventJson;
                // Actions 22, 32 and 36, and any other unlisted code, get an empty string here, so
                // they never send a JSON event.
                switch (action) {
                    case 1:
                        eventJson = resources.action1Json;
                        break;
                    case 2:
                        eventJson = resources.action2Json;
                        break;
                    case 3:
                        eventJson = resources.action3Json;
                        break;
                    case 4:
                        eventJson = resources.action4Json;
                        break;
                    case 5:
                        eventJson = resources.action5Json;
                        break;
                    case 6:
                        eventJson = resources.action6Json;
                        break;
                    case 7:
                        eventJson = resources.action7Json;
                        break;
                    case 8:
                        eventJson = resources.action8Json;
                        break;
                    case 9:
                        eventJson = resources.action9Json;
                        break;
                    case 10:
                        eventJson = resources.action10Json;
                        break;
                    case 11:
                        eventJson = resources.action11Json;
                        break;
                    case 12:
                        eventJson = resources.action12Json;
                        break;
                    case 13:
                        eventJson = resources.action13Json;
                        break;
                    case 14:
                        eventJson = resources.action14Json;
                        break;
                    case 15:
                        eventJson = resources.action15Json;
                        break;
                    case 16:
                        eventJson = resources.action16Json;
                        break;
                    case 17:
                        eventJson = resources.action17Json;
                        break;
                    case 18:
                        eventJson = resources.action18Json;
                        break;
                    case 19:
                        eventJson = resources.action19Json;
                        break;
                    case 20:
                        eventJson = resources.action20Json;
                        break;
                    case 21:
                        eventJson = resources.action21Json;
                        break;
                    case 23:
                        eventJson = resources.action23Json;
                        break;
                    case 24:
                        eventJson = resources.action24Json;
                        break;
                    case 25:
                        eventJson = resources.action25Json;
                        break;
                    case 26:
                        eventJson = resources.action26Json;
                        break;
                    case 27:
                        eventJson = resources.action27Json;
                        break;
                    case 28:
                        eventJson = resources.action28Json;
                        break;
                    case 29:
                        eventJson = resources.action29Json;
                        break;
                    case 30:
                        eventJson = resources.action30Json;
                        break;
                    case 31:
                        eventJson = resources.action31Json;
                        break;
                    case 33:
                        eventJson = resources.action33Json;
                        break;
                    case 34:
                        eventJson = resources.action34Json;
                        break;
                    case 35:
                        eventJson = resources.action35Json;
                        break;
                    default:
                        eventJson = "";
                        break;
                }
                // The body must parse as a JSON object with at least one key; "{}" or text that
                // fails to parse sends nothing.
                if (!TextUtils.isEmpty(eventJson)) {
                    boolean hasContent;
                    try {
                        JSONObject jSONObject = new JSONObject(eventJson);
                        hasContent = jSONObject.length() > 0;
                    } catch (Throwable th2) {
                        hasContent = false;
                    }
                    if (hasContent) {
                        // The JSON event uses the same params map as the URL events.
                        EventTask jsonEventTask = new JsonEventTask(action, adUnitBase, eventJson, params);
                        String scenario = config.scenario;
                        // As with tracked ads, the scenario is added when present, and a failed
                        // cast or put is ignored so the event still goes out.
                        try {
                            if (!TextUtils.isEmpty(scenario)) {
                                ((JsonEventPayload) jsonEventTask.payload).json.put("scenario", scenario);
                            }
                        } catch (Throwable th3) {
                        }
                        jsonEventTask.execute(0, null);
                    }
                }
            }
        }
        // This check runs after whichever branch was taken, so it is not limited to ad units.
        if (action == 21) {
            boolean isTemplate = this.ad instanceof TemplateAdItem;
            AdItem adItem = this.ad;
            if (isTemplate) {
                TemplateAdItem templateAd = (TemplateAdItem) adItem;
                // A conversion task is queued only when all of these hold: layout mode 1, the
                // vendor package is installed, conversion mode 1, and display mode 1 or 4; failing
                // any one does nothing.
                if (templateAd.layoutMode == 1) {
                    // Installation is checked against the application context held by
                    // FeatureFlags, so that instance must already have a context.
                    if (PackageUtils.isInstalled(FeatureFlags.getInstance().context.getApplicationContext(), templateAd.vendorName)) {
                        ConversionManager conversionManager = ConversionManager.getInstance();
                        if (templateAd.conversionMode == 1 && (templateAd.displayMode == 1 || templateAd.displayMode == 4)) {
                            TaskExecutor.getInstance().execute(new ConversionTask(conversionManager, templateAd));
                        }
                    }
                }
            }
        }
    }
}
