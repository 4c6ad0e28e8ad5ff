// Stand-in for Bugly Pro's UploadHandleListener (com.tencent.feedback, not served): told when a crash upload starts
// and ends.
package com.tencent.feedback.upload;

public interface UploadHandleListener {
    void onUploadStart(int crashType);

    void onUploadEnd(int crashType, int count, long currentSize, long totalSize, boolean isSucceed, String errorMsg);
}
