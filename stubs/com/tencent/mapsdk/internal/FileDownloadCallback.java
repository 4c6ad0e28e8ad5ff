// Stand-in for the Tencent map SDK's FileDownloadCallback (not served): saves a download to the file the engine named,
// then answers the engine with no body.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.opensdk.jce.tx_opensdk_protocol.RequestBody;

import java.io.File;
import java.util.Map;

public class FileDownloadCallback extends ResponseCallback {
    public FileDownloadCallback(long cbPtr, RequestBody request) {
        super(cbPtr, request);
    }

    @Override
    public void onResponse(int status, Map<String, String> headers, byte[] data) {
        File file = new File(request.file);
        FileUtil.createFile(file);
        if (data != null && FileUtil.write(file, data)) {
            super.onResponse(status, headers, null);
        } else {
            onError(ErrorCode.NETWORK_ERROR);
        }
    }
}
