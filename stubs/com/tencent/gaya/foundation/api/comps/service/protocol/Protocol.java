// Stand-in for the Tencent map SDK's gaya Protocol (not served): a protocol of the SDK's services: its services by
// name, its config values, and the options it is loaded from.
package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.gaya.framework.tools.KVMap;

public interface Protocol {
    <S extends ProtocolService<?>> S getService(String name);

    <T> T getConfValue(String key, Class<T> valueType);

    /** Where a protocol file is read from: an asset, a raw resource, or JSON text. */
    enum Resource {
        Asset, Raw, Json
    }

    interface Options extends IKVOptions {
        enum Attribute implements KVMap.KVAttributes {
            KEY, RESOURCE, RESOURCE_DATA, EXTRA_QUERY, REGISTER_CLASS
        }
    }
}
