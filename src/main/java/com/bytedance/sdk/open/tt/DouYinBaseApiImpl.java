/*
 * Routes each open-platform request to the first capable target app and dispatches results that
 * come back. Each request method builds a RequestContext and asks AppEntryHelper.createCandidates
 * for the ordered apps under the strategy. It hands the request to the matching implementation
 * with the first candidate whose isSupported passes, after copying that candidate's remote entry,
 * package and support name into the context. handleIntent works the other way: it reads the params
 * type from a returned Intent's extras and passes the bundle to the handler for that type.
 */
package com.bytedance.sdk.open.tt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.authorize.handler.SendAuthDataHandler;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbility;
import com.bytedance.sdk.open.aweme.commonability.CommonAbilityDataHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbilityImpl;
import com.bytedance.sdk.open.aweme.commonbase.RequestContext;
import com.bytedance.sdk.open.aweme.commonbase.extradata.OpenExtraUtils;
import com.bytedance.sdk.open.aweme.helper.OpenEventHelper;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.aweme.share.ShareDataHandler;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.aweme.utils.LogUtils;
import com.bytedance.sdk.open.douyin.OpenRecordImpl;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.ShareToContactImpl;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DouYinBaseApiImpl implements DouYinApi {
    private static final String TAG = "DouYinOpenBaseApiImpl";

    /**
     * Passed as the local entry activity in every RequestContext built here.
     */
    protected static final String ENTRY_ACTIVITY = "douyinapi.DouYinEntryActivity";

    /**
     * Held weakly so this object doesn't keep the Activity alive. get() may return null, and
     * createCandidates then returns an empty list, so the native paths return false.
     */
    protected final WeakReference<Activity> activityRef;
    protected final String clientKey;

    protected final AuthImpl authImpl;
    protected final ShareImpl shareImpl;
    protected final ShareToContactImpl contactImpl;
    protected final OpenRecordImpl recordImpl;
    protected final CommonAbilityImpl commonAbilityImpl;

    private static final int AUTH_HANDLER_KEY = 1;
    private static final int SHARE_HANDLER_KEY = 2;
    private static final int COMMON_HANDLER_KEY = 3;

    /**
     * Reused handlers for auth, share and common ability results, keyed by the constants above;
     * the contact and record types create a new handler per call instead.
     */
    private Map<Integer, IDataHandler> handlers = new HashMap<>(4);

    /**
     * activity must be non-null, because its application context is taken here for the share and
     * common ability implementations.
     */
    public DouYinBaseApiImpl(Activity activity, String clientKey) {
        this.activityRef = new WeakReference<>(activity);
        this.clientKey = clientKey;

        authImpl = new AuthImpl(clientKey);
        shareImpl = new ShareImpl(activity.getApplicationContext(), clientKey);
        contactImpl = new ShareToContactImpl(clientKey);
        recordImpl = new OpenRecordImpl(clientKey);

        commonAbilityImpl = new CommonAbilityImpl(activity.getApplicationContext(), clientKey);
        handlers.put(AUTH_HANDLER_KEY, new SendAuthDataHandler());
        handlers.put(SHARE_HANDLER_KEY, new ShareDataHandler());
        handlers.put(COMMON_HANDLER_KEY, new CommonAbilityDataHandler());
    }

    @Override
    public boolean isSupported(int api, int requireApi, CommonConstants.InvokeStrategy strategy) {
        // 1 auth, 2 share, 3 share to contact, 4 open record, 5 common ability
        if (api != 1
                && api != 2
                && api != 3
                && api != 4
                && api != 5) {
            return false;
        }

        // Returns true as soon as any candidate under the strategy supports the api at requireApi.
        // The check above rejects numbers outside 1 to 5 before any config lookup.
        ArrayList<AppEntryHelper> cds = AppEntryHelper.createCandidates(activityRef.get(), strategy);
        for (AppEntryHelper checkHelper : cds) {
            if (checkHelper.isSupported(api, requireApi)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
        // Without a handler there is nobody to report to, so this returns false silently. A null
        // intent or missing extras are reported through onErrorIntent.
        if (eventHandler == null) {
            return false;
        }
        if (intent == null) {
            eventHandler.onErrorIntent(intent);
            return false;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            eventHandler.onErrorIntent(intent);
            return false;
        }

        // Bundle.getInt gives 0 for a missing key, so 0 means the newer key is absent and the
        // older key is tried.
        int type = bundle.getInt("_bytedance_params_type");
        if (type == 0) {
            type = bundle.getInt("_aweme_open_sdk_params_type");
        }

        switch (type) {
            // auth
            case 1:
            case 2:
                return handlers.get(AUTH_HANDLER_KEY).handle(type, bundle, eventHandler);
            // share
            case 3:
            case 4:
                return handlers.get(SHARE_HANDLER_KEY).handle(type, bundle, eventHandler);
            // share to contact
            case 5:
            case 6:
                return new MiniAppDataHandler().handle(type, bundle, eventHandler);
            // open record
            case 7:
            case 8:
                return new SettingsDataHandler().handle(type, bundle, eventHandler);
            // common ability
            case 9:
            case 10:
                return handlers.get(COMMON_HANDLER_KEY).handle(type, bundle, eventHandler);
            default:
                LogUtils.w(TAG, "handleIntent: unknown type " + type);
        }
        // Unknown types, including 0 when neither key is set, are logged above and then still
        // passed to the auth handler, whose result is returned.
        return handlers.get(AUTH_HANDLER_KEY).handle(type, bundle, eventHandler);
    }

    @Override
    public boolean authorize(Authorization.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("auth");
        if (request == null) {
            return false;
        }
        // The native path fills in the remote entry and package; the fallback and web paths use
        // this context only for its extra data.
        RequestContext context = new RequestContext(clientKey, "opensdk-china-external", "0.2.0.9", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(context.getOpenExtraData(), "auth");
        if (authorizeNative(context, request, strategy)) {
            return true;
        }
        // Overwrites any call_host_name the native attempt set before its launch failed, so the
        // later paths report "sdk".
        context.getOpenExtraData().putMobStringParam("call_host_name", "sdk");
        if (authorizeFallback(request, context)) {
            return true;
        }
        return authorizeWeb(request, context);
    }

    /**
     * Returns false here, so authorize goes from the native attempt straight to web authorization
     * unless a subclass overrides this.
     */
    public boolean authorizeFallback(Authorization.Request request, RequestContext context) {
        return false;
    }

    @Override
    public boolean commonAbility(CommonAbility.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("common");
        if (request == null) {
            return false;
        }
        RequestContext context = new RequestContext(clientKey, "opensdk-china-external", "0.2.0.9", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(context.getOpenExtraData(), "common");
        // The version floor is the larger of the level the common type needs and the caller's
        // requireApi, e.g. 3 and 5 give 5.
        int requireApi = CommonAbility.supportApi(request.commonType);
        int targetApi = Math.max(requireApi, request.requireApi);

        ArrayList<AppEntryHelper> cds = AppEntryHelper.createCandidates(activityRef.get(), strategy);
        for (AppEntryHelper checkHelper : cds) {
            if (checkHelper.isSupported(5, targetApi)) {
                context.remoteRequestEntry = checkHelper.getRemoteEntry(5);
                context.remotePackageName = checkHelper.getPackageName();
                context.getOpenExtraData().putMobStringParam("call_host_name", checkHelper.getSupportName());
                return commonAbilityImpl.open(activityRef.get(), request, context);
            }
        }
        return false;
    }

    /**
     * isSupported(1, 1) runs for every candidate, but the lite entry is skipped when
     * request.isSupportLite is false. The first remaining supported candidate is used, and its
     * launch result is returned without trying the others.
     */
    public boolean authorizeNative(RequestContext context, Authorization.Request request, CommonConstants.InvokeStrategy strategy) {
        ArrayList<AppEntryHelper> cds = AppEntryHelper.createCandidates(activityRef.get(), strategy);
        for (AppEntryHelper checkHelper : cds) {
            boolean isSupport = checkHelper.isSupported(1, 1);
            if (TextUtils.equals(checkHelper.getSupportName(), "douyinLite") && !request.isSupportLite) {
                continue;
            }
            if (isSupport) {
                context.remoteRequestEntry = checkHelper.getRemoteEntry(1);
                context.remotePackageName = checkHelper.getPackageName();
                context.getOpenExtraData().putMobStringParam("call_host_name", checkHelper.getSupportName());
                return authImpl.authorizeNative(activityRef.get(), request, context);
            }
        }
        return false;
    }

    public boolean authorizeWeb(Authorization.Request request, RequestContext context) {
        // Attaches the context's extra data to the request before launching the web activity; when
        // reached from authorize, that data includes call_host_name "sdk".
        request.openExtraData = context.getOpenExtraData();
        return authImpl.authorizeWeb(activityRef.get(), DouYinWebAuthorizeActivity.class, request);
    }

    @Override
    public boolean share(Share.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("share");
        if (request == null) {
            return false;
        }
        RequestContext context = new RequestContext(clientKey, "opensdk-china-external", "0.2.0.9", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(context.getOpenExtraData(), "share");

        ArrayList<AppEntryHelper> cds = AppEntryHelper.createCandidates(activityRef.get(), strategy);
        for (AppEntryHelper checkHelper : cds) {
            // The caller's requireApi is passed straight through, so levels such as 10003 take
            // AppEntryHelper's special share path.
            if (checkHelper.isSupported(2, request.requireApi)) {
                // Read after isSupported so that an exported share activity found during that
                // check becomes the entry used.
                context.remoteRequestEntry = checkHelper.getRemoteEntry(2);
                context.remotePackageName = checkHelper.getPackageName();
                context.getOpenExtraData().putMobStringParam("call_host_name", checkHelper.getSupportName());
                return shareImpl.share(activityRef.get(), request, context);
            }
        }
        return false;
    }

    @Override
    public boolean contact(ShareToContact.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("im");
        RequestContext context = new RequestContext(clientKey, "opensdk-china-external", "0.2.0.9", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(context.getOpenExtraData(), "im");

        ArrayList<AppEntryHelper> cds = AppEntryHelper.createCandidates(activityRef.get(), strategy);
        for (AppEntryHelper checkHelper : cds) {
            // Contact sharing always checks at level 1, leaving the ability's minRequiredApi as
            // the only floor.
            if (checkHelper.isSupported(3, 1)) {
                context.remoteRequestEntry = checkHelper.getRemoteEntry(3);
                context.remotePackageName = checkHelper.getPackageName();
                context.getOpenExtraData().putMobStringParam("call_host_name", checkHelper.getSupportName());
                return contactImpl.shareToContact(activityRef.get(), request, context);
            }
        }
        return false;
    }

    @Override
    public boolean record(OpenRecord.Request request, CommonConstants.InvokeStrategy strategy) {
        OpenEventHelper.mobApiInvoke("open_record");
        RequestContext context = new RequestContext(clientKey, "opensdk-china-external", "0.2.0.9", ENTRY_ACTIVITY);
        OpenExtraUtils.addCallApiPoint(context.getOpenExtraData(), "open_record");

        ArrayList<AppEntryHelper> candidates = AppEntryHelper.createCandidates(activityRef.get(), strategy);
        for (AppEntryHelper checkHelper : candidates) {
            // Api 4's default entry is built from CAMERA_ACTIVITY_SUFFIX.
            if (checkHelper.isSupported(4, request.requireApi)) {
                context.remotePackageName = checkHelper.getPackageName();
                context.remoteRequestEntry = checkHelper.getRemoteEntry(4);
                context.getOpenExtraData().putMobStringParam("call_host_name", checkHelper.getSupportName());
                return recordImpl.openRecord(activityRef.get(), request, context);
            }
        }
        return false;
    }
}
