// Stand-in for the Tencent map SDK's gaya IKVOptions (not served): options that keep their values in a KVMap.
package com.tencent.gaya.framework.interfaces;

import com.tencent.gaya.framework.tools.KVMap;

public interface IKVOptions {
    KVMap.KeyValues data();
}
