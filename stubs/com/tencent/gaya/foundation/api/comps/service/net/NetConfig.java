// Stand-in for the Tencent map SDK's gaya NetConfig (not served): the network settings.
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.framework.interfaces.IKVOptions;

public interface NetConfig {
    interface Options extends IKVOptions {
    }
}
