/*
 * Shared dispatcher that takes request parameters for source 66, records their sent or failed
 * state, and posts a ReportFilterTask to the inherited handler. Records that survive filtering
 * come back through add on the base EventBatcher, which later passes accumulated lists to
 * dispatch. dispatch picks the upload path from the remote config's send mode: the batch sender,
 * the list sender to the configured endpoint, or both.
 */
package com.belrenor.report;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.belrenor.batch.BatchSender;
import com.belrenor.cache.ConfigManager;
import com.belrenor.event.RequestParams;
import com.belrenor.remote.RemoteConfig;
import com.belrenor.upload.ListSender;
import com.belrenor.upload.ResultHandler;
import com.belrenor.upload.Sender;

import java.util.ArrayList;

/**
 * Report dispatcher - routes batch or individual send based on configuration.
 */
public final class ReportDispatcher extends EventBatcher {

    public static volatile ReportDispatcher instance;

    public ReportDispatcher(Context context) {
        super(context);
    }

    /**
     * The context is used only when the first call creates the instance; contexts passed on later
     * calls are ignored.
     */
    public static ReportDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportDispatcher.class) {
                if (instance == null) {
                    instance = new ReportDispatcher(context);
                }
            }
        }
        return instance;
    }

    @Override
    public final void dispatch(ArrayList list) {
        ConfigManager mgr = ConfigManager.getInstance();
        RemoteConfig config = mgr.getConfig();
        // Without a remote config the list still goes out, through a batch sender in mode 0.
        if (config != null) {
            int mode = config.sendMode;
            switch (mode) {
                case 2:
                    // Mode 2 sends the list once through BatchSender and then, by falling through,
                    // once more through ListSender with mode 2 as its type.
                    BatchSender bsMode = new BatchSender(mode, list);
                    bsMode.send(0, null);
                    // mode 2 also goes through the list sender
                case 1:
                    // ListSender posts to config.endpoint with no result handler, so the outcome
                    // is not reported back here.
                    Sender sender = new ListSender(list);
                    String url = config.endpoint;
                    sender.type = mode;
                    sender.url = url;
                    sender.send((ResultHandler) null);
                    break;
                default:
                    // Any other mode, including 0, uses only BatchSender tagged with that mode.
                    BatchSender bsWildcard = new BatchSender(mode, list);
                    bsWildcard.send(0, null);
                    break;
            }
        } else {
            BatchSender bs0 = new BatchSender(0, list);
            bs0.send(0, null);
        }
    }

    /**
     * Updates record state based on event type: marks as sent (type 4) or failed (type 6).
     */
    public static void updateRecordState(int type, RequestParams params) {
        // Type 6 sets failedState only when the record is not already marked sent, so in this
        // method a later failure never overrides an earlier success; other types leave both states
        // unchanged.
        switch (type) {
            case 4:
                params.sentState = 1;
                break;
            case 6:
                if (params.sentState != 1) {
                    params.failedState = 1;
                    break;
                }
                break;
        }
        // Called only so that the shared registry exists; the returned instance is not kept.
        ModuleRegistry.getInstance();

        if (params != null && !TextUtils.isEmpty(params.appId) && !TextUtils.isEmpty(null)) {
            long currentTime = System.currentTimeMillis();
            switch (type) {
                case 4:
                    try {
                        String v = params.placement;
                        if (!TextUtils.isEmpty(v)) {
                            v.equals("0");
                        }
                    } catch (Throwable e) {
                        e.getMessage();
                    }
                    params.successTime = currentTime;
                    break;
                case 6:
                    params.failTime = currentTime;
                    break;
            }
        }
    }

    public final void sendRecord(int eventType, RequestParams record, long timestamp) {
        // Only records with source 66 are processed; anything else, including null, is ignored.
        if (record != null && record.source == 66) {
            // The state is updated while holding the record's own monitor, so concurrent calls for
            // one record apply their updates one at a time, always before the filter task is
            // queued.
            synchronized (record) {
                updateRecordState(eventType, record);
            }
            Handler h = this.handler;
            // With no handler yet, the state change still happens but the record is neither
            // filtered nor queued.
            if (h != null) {
                h.post(new ReportFilterTask(this, eventType, record, timestamp));
            }
        }
    }
}
