// Stand-in for the Tencent map SDK's gaya ApolloConfigHost (not served): what the cloud-config store asks of its host:
// its context and business, the config caches of the current environment, the config service and the threads.
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.BizContext;

public interface ApolloConfigHost {
    Context getContext();

    BizContext getBizContext();

    String getEnv();

    LockedStringMap getMemoryCache();

    ConfigStorage getStorageCache();

    ApolloService getService();

    ThreadHandlers getTaskDispatcher();
}
