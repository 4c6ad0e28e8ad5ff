/*
 * Framework component that exposes the cloud-control API and also acts as the host ApolloManager
 * works through. onCreated builds the manager, service, thread handlers and empty per-environment
 * cache maps, so the other calls depend on it having run. init runs once per start: it gathers
 * parameters from SDK info, debug overrides and values saved in SharedPreferences and hands them
 * to the manager, whose listener sets initialized whatever the status. Caches are created lazily
 * per environment name, so changing env switches which memory and storage caches later calls see.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.InfoSDK;
import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.HashMap;
import java.util.Map;

@SDKCompRefer(interfaceCls = SDKCloudControl.class)
public class GayaApolloComponent extends StatelessComponent implements SDKCloudControl, ApolloConfigHost {

    public Context appContext;

    public static final String TAG = "apollo-GayaApollo";

    /**
     * Set once the manager reports back, even with a failure status; started is set as soon as
     * init begins.
     */
    public boolean initialized;
    public boolean started = false;
    public ApolloManager apolloManager;
    public ApolloService service;
    public String env = SDKCloudControl.ApolloEnv.ENVIRONMENT_PRODUCT;
    public String debugGuid;
    public String debugBundleId;
    public String debugBaseSdkVersion;
    public String deviceModel = "";
    public ThreadHandlers taskDispatcher;
    public static final String PREFS_NAME_INIT_PARAM = "apollo_init_param";
    /**
     * Keyed by environment name; the getters below add entries lazily under the instance lock.
     */
    public Map<String /*env*/, LockedStringMap> memoryCaches;
    public Map<String /* env */, ConfigStorage> storageCaches;


    public GayaApolloComponent() {
        super();
        ApolloLog.verbose(TAG, "GayaApollo constructor");
    }

    public static Context contextOf(GayaApolloComponent component) {
        return component.appContext;
    }

    public static boolean isStarted(GayaApolloComponent component) {
        return component.started;
    }

    public static boolean setInitialized(GayaApolloComponent component, boolean initialized) {
        component.initialized = initialized;
        return initialized;
    }

    @Override
    public void onCreated(SDKContext sdkContext) {
        super.onCreated(sdkContext);
        ApolloLog.verbose(TAG, "GayaApollo onCreated");
        appContext = mContext;
        apolloManager = new ApolloManager(this);
        service = new ApolloService(this);
        taskDispatcher = new ThreadHandlers();
        memoryCaches = new HashMap<>();
        storageCaches = new HashMap<>();
    }


    @Override
    public void init(Context ignored /*use appContext*/, final InitListener callback) {
        // The lock makes the check and set of started atomic, so concurrent calls start the
        // manager once; later calls return without invoking their callback.
        synchronized (this) {
            if (started) {
                ApolloLog.debug(TAG, "apollo is already started");
                return;
            }
            started = true;
        }
        SDKCloudControl.InitParams params = buildInitParams();
        apolloManager.init(params, new InitListener() {
            @Override
            public void onInitialized(int statusCode, String msg) {
                setInitialized(GayaApolloComponent.this, true);
                if (callback != null) {
                    callback.onInitialized(statusCode, msg);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Only an initialized component is torn down; memory caches of all environments are
        // emptied while stored configs are kept.
        if (!initialized) {
            return;
        }
        clearMemoryCaches();
        started = false;
        initialized = false;
    }

    public final SDKCloudControl.InitParams buildInitParams() {
        SDKCloudControl.InitParams params = new SDKCloudControl.InitParams();
        // The SDK info component's SUID is the default guid; without that component guid stays
        // null unless a debug guid is set.
        InfoSDK infoSdk = (SDKInfo) getBizContext().getComponent(SDKInfo.class);
        if (infoSdk != null) {
            params.guid = infoSdk.getSdkSUID();
        }

        if (debugGuid != null) {
            ApolloLog.debug(TAG, "user debug guid:" + debugGuid);
            params.guid = debugGuid;
        }

        params.platform = "Android";

        // Values never saved through setInitParam are sent as empty strings, since getInitParam
        // defaults to empty.
        HashMap<String, String> extendParam = new HashMap<>();
        extendParam.put("map_sdk_version", getInitParam("INIT_PARAM_MAP_SDK_VERSION"));
        extendParam.put("nav_sdk_version", getInitParam("INIT_PARAM_NAV_SDK_VERSION"));
        extendParam.put("base_sdk_version", "0.8.0");
        extendParam.put("map_sdk_apikey", getInitParam("INIT_PARAM_MAP_SDK_KEY"));
        extendParam.put("nav_sdk_apikey", getInitParam("INIT_PARAM_NAV_SDK_KEY"));
        extendParam.put("nav_device_id", getInitParam("INIT_PARAM_NAV_DEVICE_ID"));
        extendParam.put("bundle_id", appContext.getPackageName());

        // Build.MODEL is read only while deviceModel is empty, then reused.
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = Build.MODEL;
        }
        extendParam.put("device_model", deviceModel);

        // Debug overrides are applied last so they replace the package name and the built-in base
        // version.
        if (debugBundleId != null) {
            extendParam.put("bundle_id", debugBundleId);
        }

        if (debugBaseSdkVersion != null) {
            extendParam.put("base_sdk_version", debugBaseSdkVersion);
        }

        params.extendParam = extendParam;
        params.environment = env;

        return params;
    }

    public final String getInitParam(String key) {
        Context context = contextOf(this);
        // Mode 0 is Context.MODE_PRIVATE; setInitParam writes to the same preferences file.
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_INIT_PARAM, 0);
        return preferences.getString(key, "");
    }

    @Override
    public void setEnv(String envName) {
        // Takes effect on later cache lookups and the next buildInitParams; caches already made
        // for other environments are kept.
        this.env = envName;
    }

    @Override
    public void setInitParam(String key, String param) {
        Context context = contextOf(this);
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_INIT_PARAM, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, param);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getInitParam already sees the value.
        editor.apply();
    }

    @Override
    public void clearData() {

        // The caches are cleared even before initialization; the warning is only logged.
        if (!initialized) {
            ApolloLog.warn(TAG, "apollo is not initialized");
        }

        apolloManager.clearCache();
    }

    @Override
    public String getEnv() {
        return env;
    }

    @Override
    public void setDebugGuid(String debugGuid) {
        this.debugGuid = debugGuid;
    }

    @Override
    public void setDebugBundleId(String debugBundleId) {
        this.debugBundleId = debugBundleId;
    }

    @Override
    public void setDebugBaseSDKVersion(String debugBaseSDKVersion) {
        this.debugBaseSdkVersion = debugBaseSDKVersion;
    }

    @Override
    public Config getConfig(String target, String module, String key) {
        // Starts initialization in the background without waiting, so this call returns what the
        // caches hold now, possibly an empty config.
        startInitIfNeeded();
        if (!initialized) {
            ApolloLog.debug(TAG, "apollo is not initialized");
        }
        return apolloManager.getConfig(target, module, key);
    }

    public final void startInitIfNeeded() {
        // started is read here without the lock; the check is repeated on the main handler and
        // again inside init under the lock, so several early calls still start the manager once.
        if (!started) {
            taskDispatcher.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!isStarted(GayaApolloComponent.this)) {
                        ApolloLog.debug(TAG, "apollo is not start init. now start init");
                        init(contextOf(GayaApolloComponent.this),
                                new InitListener() {
                                    @Override
                                    public void onInitialized(int statusCode, String msg) {
                                        ApolloLog.debug(TAG, "try init onInitialized statusCode:" + statusCode + " msg:" + msg);
                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public LockedStringMap getMemoryCache() {
        synchronized (this) {
            // The environment is read under the same lock used by init and clearMemoryCaches, and
            // a missing cache is created and stored so later calls for that environment share it.
            String currEnv = this.env;
            LockedStringMap cache = memoryCaches.get(currEnv);
            if (cache == null) {
                cache = new LockedStringMap();
                memoryCaches.put(currEnv, cache);
            }
            return cache;
        }
    }

    @Override
    public ConfigStorage getStorageCache() {
        synchronized (this) {
            String currEnv = this.env;
            ConfigStorage storage = storageCaches.get(currEnv);
            if (storage == null) {
                storage = new ConfigStorage(this, currEnv);
                storageCaches.put(currEnv, storage);
            }
            return storage;
        }
    }

    @Override
    public ApolloService getService() {
        return service;
    }

    @Override
    public ThreadHandlers getTaskDispatcher() {
        return taskDispatcher;
    }

    @Override
    public BizContext getBizContext() {
        return mBizContext;
    }

    @Override
    public Context getContext() {
        return appContext;
    }


    public final synchronized void clearMemoryCaches() {
        for (Map.Entry<String, LockedStringMap> entry : memoryCaches.entrySet()) {
            LockedStringMap cache = entry.getValue();
            if (cache != null) {
                cache.clear();
            }
        }
    }

    /**
     * Clears stored configs only for environments that already have a storage object here;
     * environments never looked up are untouched.
     */
    public final synchronized void clearStorageCaches() {
        for (Map.Entry<String, ConfigStorage> entry : storageCaches.entrySet()) {
            ConfigStorage storage = entry.getValue();
            if (storage != null) {
                storage.clear2();
            }
        }
    }


}
