// Stand-in for the Tencent map SDK's gaya ResourceProtocol (not served): a protocol loaded from a resource: the keys of
// its file, and the extra query and services its users ask of it.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.service.ProtocolService;

import java.util.Map;

public abstract class ResourceProtocol extends ProtocolManager {
    public static final String KEY_VERSION = "version";
    public static final String KEY_SDK = "sdk";
    public static final String KEY_BODY = "body";
    public static final String KEY_ACTIONS = "actions";

    public ResourceProtocol(SDKContext context) {
        super(context);
    }

    /** Adds the query values to every service's requests. */
    public void setExtraQuery(Map<String, String> extraQuery) {
        putExtras(extraQuery);
    }

    public <S extends ProtocolService<?>> S findService(Class<S> cls) {
        return getServiceByClass(cls);
    }
}
