/*
 * Receives the outcome of a resent report. Success deletes the stored record and decrements the
 * manager's pendingCount. Failure only decrements, so the record stays for the next resendPending
 * pass.
 */
package com.belrenor.report;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.RequestDatabase;
import com.belrenor.database.StorageProvider;
import com.belrenor.model.RequestInfo;
import com.belrenor.callback.ResultListener;
import com.belrenor.sdk.api.AdError;

/**
 * ResendListener
 * 重发监听器
 */
public final class ResendListener implements ResultListener {
    public final RequestManager manager;
    public final RequestInfo info;

    public ResendListener(RequestManager requestManager, RequestInfo DBRequestInfo) {
        this.manager = requestManager;
        this.info = DBRequestInfo;
    }

    /**
     * No action is needed when the request starts.
     */
    @Override
    public final void onStart(int totalCount) {
    }

    @Override
    public final void onSuccess(int successCount, Object results) {
        String logTag;
        logTag = manager.tag;
        RequestDatabase.getInstance(StorageProvider.of(FeatureFlags.getInstance().context)).deleteRequest(info);
        // The decrement comes after the delete, so a new pass cannot load this record again.
        manager.pendingCount.decrementAndGet();
    }

    @Override
    public final void onFailure(int successCount, String message, AdError error) {
        String logTag;
        logTag = manager.tag;
        manager.pendingCount.decrementAndGet();
    }
}
