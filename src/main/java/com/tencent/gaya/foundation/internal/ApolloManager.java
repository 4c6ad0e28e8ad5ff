/*
 * Serves configuration values and keeps them in step with a remote service, working only through
 * the host it is given. Reads look in the host's memory cache, then its storage, then fall back to
 * an empty config. Startup picks the service host from the environment, then posts a load of
 * stored configs into memory and after it a remote diff fetch to the worker handler. A successful
 * fetch is saved to storage and reloaded into memory before the caller hears of it, and results
 * reach callers on the main handler.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;

import java.util.HashMap;
import java.util.Map;

public class ApolloManager {
    public static final String TAG = "apollo-ApolloManager";

    public ApolloConfigHost environment;

    public ApolloManager(ApolloConfigHost environment) {
        this.environment = environment;
    }

    /**
     * Internal status callback; init maps its three codes to InitListener codes 0, 1 and 2.
     */
    public interface ResultCallback2 {

        int STATUS_OK = 0;

        int STATUS_SYNC_FAIL = 1;

        int STATUS_FAIL = 2;


        void onResult(int statusCode, String msg);
    }

    public Config getConfig(String target, String module, String key) {
        // The memory key joins the three parts with dashes, while storage is asked with them as
        // separate arguments.
        String configKey = CacheKeys.joinWithDash(target, module, key);
        String val = environment.getMemoryCache().get(configKey);

        if (val != null) {
            ApolloLog.info(TAG, "got config from memory cache. configKey:" + configKey + " configData:" + val + " env:" + environment.getEnv());
            return new ApolloConfigImpl(val);
        }

        val = environment.getStorageCache().getConfig(target, module, key);
        if (val != null) {
            ApolloLog.info(TAG, "got config from storage. configKey:" + configKey + " configData:" + val + " env:" + environment.getEnv());
            return new ApolloConfigImpl(val);
        }

        ApolloLog.info(TAG, "got empty config. configKey:" + configKey + " env:" + environment.getEnv());
        // A miss is not an error: callers get an empty config rather than null.
        return new ApolloConfigImpl();
    }


    public void init(SDKCloudControl.InitParams params, final SDKCloudControl.InitListener callback) {

        String endpoint = null;

        // Only the product and test environments set a service host; any other environment name
        // leaves whatever host the service already has.
        if (SDKCloudControl.ApolloEnv.ENVIRONMENT_PRODUCT.equals(params.environment)) {
            endpoint = "config.service.example";
            environment.getService().setHost(endpoint);
        } else if (SDKCloudControl.ApolloEnv.ENVIRONMENT_TEST.equals(params.environment)) {
            endpoint = "config-preview.service.example";
            environment.getService().setHost(endpoint);
        }

        // The local load is posted before the remote fetch to the same worker handler, and it
        // passes no callback, so its completion is not reported.
        loadLocalConfigAsync(null);

        initAsync(params, new ResultCallback2() {
            @Override
            public void onResult(int statusCode, String msg) {
                if (callback == null) {
                    return;
                }
                if (statusCode == ResultCallback2.STATUS_OK) {
                    callback.onInitialized(0, "ok");
                } else if (statusCode == ResultCallback2.STATUS_SYNC_FAIL) {
                    callback.onInitialized(1, "sync remote fail. msg:" + msg);
                } else if (statusCode == ResultCallback2.STATUS_FAIL) {
                    callback.onInitialized(2, "fail. msg:" + msg);
                } else {
                    // Codes outside the three known ones are reported as failure code 2.
                    callback.onInitialized(2, "unknown fail. msg:" + msg);
                }
            }
        });
    }

    /**
     * Clears whatever caches the host returns now; GayaApolloComponent returns those of its
     * current environment.
     */
    public void clearCache() {
        environment.getMemoryCache().clear();
        environment.getStorageCache().clear2();
    }

    public final void initAsync(final SDKCloudControl.InitParams params, final ResultCallback2 callback) {
        environment.getTaskDispatcher().getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                // sync load remote
                fetchRemoteConfig(params, callback);
            }
        });
    }

    public final void loadLocalConfigAsync(final ResultCallback2 callback) {
        environment.getTaskDispatcher().getWorkerHandler().post(new Runnable() {
            @Override
            public void run() {
                loadLocalConfig(callback);
            }
        });
    }


    /**
     * Copies every stored config into the memory cache, then reports status 0 on the main handler.
     */
    private void loadLocalConfig(final ResultCallback2 callback) {
        Map<String, String> all = environment.getStorageCache().getAllConfigs();
        // put to memory
        environment.getMemoryCache().putAll(all);
        environment.getTaskDispatcher().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(0, null);
                }
            }
        });
    }

    private void fetchRemoteConfig(SDKCloudControl.InitParams params, final ResultCallback2 callback) {

        CloudRequest cloudRequest = buildRequest(params);

        final ConfigResponse response = environment.getService().fetchDiffConfig(cloudRequest);

        // On status 0 the payload is saved and the whole store is reloaded into memory; the caller
        // then receives the reload's status, which is 0.
        if (response.status == 0) {
            environment.getStorageCache().saveConfig(response.payload);
            loadLocalConfigAsync(new ResultCallback2() {
                @Override
                public void onResult(int statusCode, String msg) {
                    if (callback != null) {
                        callback.onResult(statusCode, msg);
                    }
                }
            });

        } else {
            // Any nonzero status becomes STATUS_SYNC_FAIL with that status in the message,
            // delivered on the main handler; memory and storage stay as they were.
            if (callback != null) {
                environment.getTaskDispatcher().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(ResultCallback2.STATUS_SYNC_FAIL, "resp.status:" + response.status);
                    }
                });
            }
        }
    }

    /**
     * The base map holds guid and platform, the params extend holds the caller's extra map, and
     * the request-level extend comes from storage.
     */
    public final CloudRequest buildRequest(SDKCloudControl.InitParams params) {

        HashMap<String, String> rawParams = new HashMap<>();
        rawParams.put("guid", params.guid);
        rawParams.put("platform", params.platform);

        CloudRequestParams requestParams = new CloudRequestParams();
        requestParams.base = rawParams;
        requestParams.extend = params.extendParam;

        CloudRequest cloudRequest = new CloudRequest();
        cloudRequest.params = requestParams;
        cloudRequest.extend = environment.getStorageCache().getExtend();
        return cloudRequest;
    }
}
