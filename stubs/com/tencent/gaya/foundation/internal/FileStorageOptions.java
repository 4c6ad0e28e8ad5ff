// Stand-in for the Tencent map SDK's gaya FileStorageOptions (not served): the file finder's options, kept in a KVMap.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.KVMap;

public class FileStorageOptions implements FileFinder.Options {
    private final KVMap.KeyValues values = new KVMap.KeyValues();

    @Override
    public KVMap.KeyValues data() {
        return values;
    }
}
