// Stand-in for the Tencent map SDK's gaya FileResolver (not served): writes a response's body to the given file and
// answers the file, or null when there is no body.
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;

public class FileResolver implements NetResolver {
    private final String outFile;

    public FileResolver(String outFile) {
        this.outFile = outFile;
    }

    @Override
    public Object performResult(NetResponse response, SDKLog log) {
        byte[] data = response != null && response.available() ? response.getDataBody().rawData() : null;
        if (data == null) {
            return null;
        }
        File file = new File(outFile);
        FileUtil.createFile(file);
        return FileUtil.write(file, data) ? file : null;
    }
}
