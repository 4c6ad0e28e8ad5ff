// Stand-in for the Tencent map SDK's gaya Protocol (not served): a protocol of the SDK's services.
package com.tencent.gaya.foundation.api.comps.service.protocol;

import com.tencent.gaya.framework.interfaces.IKVOptions;

public interface Protocol {
    interface Options extends IKVOptions {
    }
}
