// Stand-in for the Beacon analytics SDK's UploadHandleListener (not served): told how an upload of events ended.
package com.tencent.tmsbeacon.upload;

public interface UploadHandleListener {
    void onUploadEnd(int requestKey, int responseKey, long elapse, long size, boolean result, String failMsg);
}
