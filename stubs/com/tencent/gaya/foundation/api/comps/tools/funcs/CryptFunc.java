// Stand-in for the Tencent map SDK's gaya CryptFunc (not served): the SDK's crypt helpers: the keys of the token they use.
package com.tencent.gaya.foundation.api.comps.tools.funcs;

import com.tencent.gaya.framework.tools.KVMap;

public interface CryptFunc {
    enum Attribute implements KVMap.KVAttributes {
        ENCRYPT_TOKEN, ENCRYPT_STORE_NAME
    }
}
