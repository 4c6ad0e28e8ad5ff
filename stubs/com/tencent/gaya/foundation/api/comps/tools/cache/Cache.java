// Stand-in for the Tencent map SDK's gaya Cache (not served): the SDK's cache.
package com.tencent.gaya.foundation.api.comps.tools.cache;

import com.tencent.gaya.framework.interfaces.IKVOptions;

public interface Cache {
    interface Options extends IKVOptions {
    }
}
