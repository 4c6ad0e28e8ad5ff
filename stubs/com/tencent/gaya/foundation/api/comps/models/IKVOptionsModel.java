// Stand-in for the Tencent map SDK's gaya IKVOptionsModel (not served): options whose values can be read and set as
// one bundle.
package com.tencent.gaya.foundation.api.comps.models;

import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;

public interface IKVOptionsModel extends IKVOptions {
    KVMap.KeyValues asBundle();
}
