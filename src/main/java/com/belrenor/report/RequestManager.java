/*
 * Caches requests that could not be sent in a local table and resends them later. saveRequest
 * hands a RequestInfoInsertTask to TaskExecutor. resendPending loads every stored record, deletes
 * those past the age limit, and sends the rest as uploads or reports. The callbacks delete a
 * record on success and count down pendingCount either way.
 */
package com.belrenor.report;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import com.belrenor.config.FeatureFlags;
import com.belrenor.database.RequestDatabase;
import com.belrenor.database.StorageProvider;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.model.RequestInfo;
import com.belrenor.request.ReportRequest;
import com.belrenor.upload.UploadRequest;

import org.json.JSONObject;

/**
 * RequestManager
 * 请求管理器，负责离线请求的本地缓存与重发。
 */
public final class RequestManager {

    /**
     * Volatile so the double-checked getInstance never returns a partly built instance.
     */
    public static volatile RequestManager instance;

    /**
     * Counts records of the current pass still waiting for an outcome; expired deletions and every
     * callback decrement it.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    public final String tag = "s";

    public RequestManager() {}

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * resendPending — 重发离线数据
     * 从数据库读取离线请求记录，逐条重试，成功则删除数据库记录。
     */
    public final synchronized void resendPending() {
        // A new pass starts only after every record of the previous pass has been counted down, so
        // records are not sent twice at the same time.
        if (pendingCount.get() > 0) {
            return;
        }
        ArrayList<RequestInfo> log = RequestDatabase.getInstance(StorageProvider.of(FeatureFlags.getInstance().context)).loadRequests();
        if (log != null && log.size() > 0) {
            pendingCount.set(log.size());
            pendingCount.get();
            Iterator<RequestInfo> it = log.iterator();
            while (it.hasNext()) {
                RequestInfo info = it.next();
                // 离线数据超过 7 天，丢弃并清理
                long expired = System.currentTimeMillis() - info.time;
                // The boundary is inclusive: a record exactly 604800000 ms old is already dropped.
                if (expired >= 604800000) {
                    pendingCount.decrementAndGet();
                    RequestDatabase.getInstance(StorageProvider.of(FeatureFlags.getInstance().context)).deleteRequest(info);
                    continue;
                }

                int businessType = 1000;
                try {
                    // Falls back to 1000 when extra is null, is not JSON, or has no business_type
                    // key, because the exception is swallowed.
                    businessType = new JSONObject(info.extra).optInt("business_type", businessType);
                } catch (Throwable th) {
                }

                // Type 3 records go through UploadRequest with the stored content; every other
                // type is rebuilt as a ReportRequest.
                if (info.type == 3) {
                    UploadRequest uploadRequest = new UploadRequest(info.content, businessType);
                    uploadRequest.send(new ResendSuccessCallback(this, info));
                } else {
                    // The flag is false only for business type 1001.
                    ReportRequest request = new ReportRequest(info, businessType != 1001);
                    request.send(0, new ResendListener(this, info));
                }
            }
        }
    }

    /**
     * saveRequest — 异步保存请求到本地数据库
     */
    public final void saveRequest(int requestType, String url, String headers, String body, String extra) {
        // The task captures all five arguments; the record's time is taken when it runs.
        TaskExecutor.getInstance().runDelayed(
                new RequestInfoInsertTask(this, requestType, url, headers, body, extra),
                0,
                16
        );
    }
}
