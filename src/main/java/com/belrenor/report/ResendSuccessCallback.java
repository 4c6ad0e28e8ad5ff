/*
 * Handles the outcome of a resent upload in the same way as ResendListener. Success deletes the
 * record and counts it down; an error only counts it down and keeps the record for a later retry.
 */
package com.belrenor.report;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.RequestDatabase;
import com.belrenor.database.StorageProvider;
import com.belrenor.model.RequestInfo;
import com.belrenor.upload.ResultHandler;

/**
 * ResendSuccessCallback
 * 重发结果回调
 */
public final class ResendSuccessCallback implements ResultHandler {
    public final RequestManager manager;
    public final RequestInfo info;

    public ResendSuccessCallback(RequestManager requestManager, RequestInfo DBRequestInfo) {
        this.manager = requestManager;
        this.info = DBRequestInfo;
    }

    @Override
    public final void onSuccess(Object results) {
        String logTag;
        logTag = manager.tag;
        RequestDatabase.getInstance(StorageProvider.of(FeatureFlags.getInstance().context)).deleteRequest(info);
        manager.pendingCount.decrementAndGet();
    }

    @Override
    public final void onError(Throwable error) {
        String logTag;
        logTag = manager.tag;
        error.getMessage();
        // Each record must be decremented exactly once, or resendPending stays blocked.
        manager.pendingCount.decrementAndGet();
    }
}
