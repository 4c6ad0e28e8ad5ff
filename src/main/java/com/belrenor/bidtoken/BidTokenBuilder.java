/*
 * Builds a bid-token JSON object from an ad session and an extras map, then passes it to a
 * callback, with run() doing all of the work. run() copies the session's unit id and the excluded
 * and included record ids, adds common parameters through BidTokenHelper, and merges any listener
 * registered for the request id in the shared BidTokenRegistry. It then adds format-specific keys,
 * accept types, floor values and optional tokens. A throwable in the main block discards the whole
 * object, so the callback receives either the built object or null.
 */
package com.belrenor.bidtoken;

import android.text.TextUtils;
import android.util.Log;

import com.belrenor.config.FeatureFlags;
import com.belrenor.prefs.ScreenUtils;
import com.belrenor.bidding.BidTokenRegistry;
import com.belrenor.bidding.BidTokenListener;
import com.belrenor.bitoken.BitTokenProvider;
import com.belrenor.sdk.api.ISDMAdManager;
import com.belrenor.omsdk.OmsdkManager;
import com.belrenor.common.Task;
import com.belrenor.common.LayoutConfig;
import com.belrenor.prefs.UserAgentProvider;
import com.belrenor.prefs.ResourceLookup;
import com.belrenor.express.ExpressSdk;
import com.belrenor.bidding.ConversionManager;
import com.belrenor.request.AdSession;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidTokenBuilder implements Task {
    public final BidTokenHelper manager;
    public final ISDMAdManager.BidTokenCallBack callback;
    /**
     * Raw map of extra settings, read by ResourceLookup and LayoutConfig and passed to
     * BidTokenHelper.putCommonParams.
     */
    public final Map extras;
    public final AdSession requestInfo;

    public BidTokenBuilder(BidTokenHelper manager, ISDMAdManager.BidTokenCallBack callback, Map extras,
        AdSession requestInfo) {
        this.manager = manager;
        this.callback = callback;
        this.extras = extras;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void run() {
        // With no callback there is no one to deliver to, so nothing is built.
        if (callback != null) {
            JSONObject tokenObject = null;

            JSONObject obj = null;
            String adUnitId = "";
            int adFormat = 3;
            BidTokenHelper manager = this.manager;
            final Map extras = this.extras;
            final AdSession requestInfo = this.requestInfo;
            // getClass() throws NullPointerException if manager is null; this happens outside the
            // try, so it reaches the caller of run() instead of producing a null token.
            manager.getClass();
            // A missing session still completes the callback, but with a null token.
            if (requestInfo == null) {
                if (FeatureFlags.getInstance().isLogEnabled()) {
                    Log.w("SDMAdManager", "createBidTokenJSONObject fail with baseAdRequestInfo == null");
                }
                obj = null;
            } else {
                obj = new JSONObject();
                try {
                    adUnitId = requestInfo.unitId;
                    obj.put("unit_id", adUnitId);
                    adFormat = requestInfo.adFormat;
                    LayoutConfig.getInstance().getClass();
                    obj.put("tpl_ver", ExpressSdk.isAvailable() ? 1 : 0);
                    int excludeShowId = requestInfo.excludeCount;
                    // A count of zero or less skips the lookup, and an empty record list writes no
                    // key, so exclude_ids appears only when it would be non-empty.
                    if (excludeShowId > 0) {
                        ArrayList excludeList =
                                ConversionManager.getInstance().getShowRecords(excludeShowId);
                        if (excludeList.size() > 0) {
                            obj.put("exclude_ids", BidTokenHelper.joinIds(excludeList));
                        }
                    }
                    int includeShowId = requestInfo.includeCount;
                    if (includeShowId > 0) {
                        ArrayList includeList =
                                ConversionManager.getInstance().getInstallRecords(includeShowId);
                        if (includeList.size() > 0) {
                            obj.put(BidConstants.includeIdsKey,
                                    BidTokenHelper.joinIds(includeList));
                        }
                    }

                    // Common parameters are added before the listener merge and the later keys, so
                    // any key written later replaces the value set here.
                    BidTokenHelper.putCommonParams(obj, extras, requestInfo.adFormat);
                    BidTokenRegistry registry = BidTokenRegistry.getInstance();
                    String requestId = requestInfo.requestId;
                    registry.getClass();
                    // An empty or null request id skips the registry entirely.
                    if (!TextUtils.isEmpty(requestId)) {
                        // registry.lock guards both period and listeners, so the period check and
                        // the lookup below see one consistent state.
                        synchronized (registry.lock) {
                            long j = BidTokenRegistry.currentPeriod();
                            // When the current period differs from the stored one, every listener
                            // from the earlier period is dropped before the lookup. A listener
                            // registered before the period changed is therefore never appended.
                            if (registry.period != j) {
                                registry.listeners.clear();
                                registry.period = j;
                            }
                            BidTokenListener listener =
                                    (BidTokenListener) registry.listeners.get(requestId);
                            if (listener != null) {
                                listener.appendTo(obj);
                            }
                        }

                    }

                    OmsdkManager omsdkManager = OmsdkManager.getInstance();
                    String omsdkVersion;
                    // The version comes from the OMSDK only when it reports ready; otherwise the
                    // empty string leaves om_ver out.
                    if (omsdkManager.isReady()) {
                        omsdkVersion = omsdkManager.sdk.getOmsdkVersion();
                    } else {
                        omsdkVersion = "";
                    }
                    if (!TextUtils.isEmpty(omsdkVersion)) {
                        obj.put("om_ver", omsdkVersion);
                    }
                    if (FeatureFlags.getInstance().isDenied("sensor_deny")) {
                        obj.put("sensor_deny", 1);
                    }
                    boolean addAcceptTypes = true;
                    // Formats other than 0, 3 and 4 add no format-specific keys here and fall
                    // through to the default accept types.
                    switch (requestInfo.adFormat) {
                        case 0:
                            String lt = ResourceLookup.getValue("layout_type", extras);
                            boolean isTemporalase = TextUtils.equals("1", lt);
                            if (isTemporalase) {
                                LayoutConfig.getInstance().getClass();
                                JSONArray offerTypes = LayoutConfig.getNativeUnitTypes(extras);
                                // This inner catch drops only nv_unit_type when reading the offer
                                // types fails; the rest of the token is kept.
                                try {
                                    JSONArray ofTypes = new JSONArray();
                                    for (int i = 0, len = offerTypes.length(); i < len; i++) {
                                        ofTypes.put(offerTypes.getInt(i));
                                    }
                                    obj.put("nv_unit_type", ofTypes);
                                } catch (Throwable ignore) {
                                }
                            }
                            // For format 0 with any layout_type other than "1", the accept types
                            // are fixed to [3] and the default list below is skipped.
                            if (!isTemporalase) {
                                obj.put("adp_accept_type", new JSONArray("[3]"));
                                addAcceptTypes = false;
                            }
                            break;
                        case 3:
                            String unitType = ResourceLookup.getValue("unit_type", extras);
                            if (!TextUtils.isEmpty(unitType)) {
                                // A non-numeric unit_type makes parseInt throw, which the outer
                                // catch turns into a null token.
                                obj.put("unit_type", Integer.parseInt(unitType));
                            }
                            String interType = ResourceLookup.getValue("inter_type", extras);
                            if (!TextUtils.isEmpty(interType)) {
                                obj.put("ir_type", interType);
                            }
                            break;
                        case 4:
                            obj.put("get_offer", 2);
                            JSONArray mixTypes = new JSONArray();
                            mixTypes.put(4);
                            mixTypes.put(5);
                            obj.put("ad_mtg_mix_type", mixTypes);
                            break;
                    }
                    // Examples: format 3 with extended accept enabled gives [1,2,3,4]; format 0
                    // with layout_type "1" gives [1,2,3], because 0 is not among the cases that
                    // add 4.
                    if (addAcceptTypes) {
                        try {
                            JSONArray ofTypes = new JSONArray("[1,2,3]");
                            switch (requestInfo.adFormat) {
                                case 1:
                                case 3:
                                case 4:
                                    if (LayoutConfig.getInstance().isExtendedAcceptEnabled()) {
                                        ofTypes.put(4);
                                    }
                                    break;
                            }
                            obj.put("adp_accept_type", ofTypes);
                            obj.put("vst_m_v", new JSONArray("[1,2,3,4,5,6]"));
                        } catch (Throwable ignore) {
                        }
                    }

                    // Failures in this block are swallowed, so the token is still delivered with
                    // whichever of these keys were written before the throw.
                    try {
                        // This rewrites unit_id with the value already set, and ad_source_id
                        // carries the same unit id.
                        obj.put("unit_id", adUnitId);
                        obj.put("ad_source_id", adUnitId);
                        obj.put("nw_firm_id", requestInfo.networkFirmId);
                        // ad_format is stored as a string, while the floors and network firm id
                        // keep their session types.
                        obj.put("ad_format", String.valueOf(adFormat));
                        if (FeatureFlags.getInstance().testMode) {
                            obj.put("test", 1);
                        }
                        obj.put("bidfloor", requestInfo.bidFloor);
                        obj.put("p_bidfloor", requestInfo.pBidFloor);
                        JSONArray ecpOffers = FeatureFlags.getInstance().ecpConfig.ecpOffers;
                        if (ecpOffers != null) {
                            obj.put("ecpoffer", ecpOffers);
                        }
                    } catch (Throwable ignore) {
                    }
                    obj.put("display_manager_ver", UserAgentProvider.getDisplayManagerVersion());
                } catch (Throwable e) {
                    if (FeatureFlags.getInstance().isLogEnabled()) {
                        Log.w("SDMAdManager", "createBidTokenJSONObject fail with throwable:" + e.getMessage(), e);
                    }
                    obj = null;
                }
            }
            tokenObject = obj;
            // The bit tokens are added only to a built token, and a failure here still leaves the
            // rest of the token intact.
            if (tokenObject != null && ScreenUtils.isBitTokenEnabled()) {
                try {
                    tokenObject.put("bit_token_al_it", BitTokenProvider.getInstance().getAlToken());
                    tokenObject.put("bit_token_mk_it", BitTokenProvider.getInstance().mkToken);
                } catch (Throwable ignore) {
                }
            }
            // Runs on every path that has a callback, with the token or with null.
            callback.onComplete(tokenObject);
        }
    }
}
