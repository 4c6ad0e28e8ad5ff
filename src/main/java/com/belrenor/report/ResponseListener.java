/*
 * Upload callback that reports the returned count to its LogMessageBuilder and clears the sending
 * flag on every success and failure path. A successful upload also stores the current time as
 * LOG_SEND_TIME, which SendTimeChecker reads.
 */
package com.belrenor.report;

import com.belrenor.callback.ResultListener;
import com.belrenor.sdk.api.AdError;
import com.belrenor.prefs.PreferenceUtils;

/**
 * Internal callback for upload response processing.
 */
public final class ResponseListener implements ResultListener {

    public final LogMessageBuilder owner;

    public ResponseListener(LogMessageBuilder messageBuilder) {
        this.owner = messageBuilder;
    }

    @Override
    public final void onStart(int requestId) {
        // no-op - start callback ignored
    }

    @Override
    public final void onSuccess(int requestId, Object response) {
        try {
            // A response that is null or not an Integer throws here; the catch still clears
            // sending but skips the send-time update.
            owner.handleResult(((Integer) response).intValue());
            owner.sending = false;
            PreferenceUtils.putLong(owner.context, "sdm_adx_rp_sdk", "LOG_SEND_TIME", Long.valueOf(System.currentTimeMillis()).longValue());
        } catch (Throwable e) {
            owner.sending = false;
        }
    }

    @Override
    public final void onFailure(int requestId, String error, AdError exception) {
        // Failures only clear sending; the last send time is unchanged, so the interval check is
        // not reset.
        owner.sending = false;
    }
}
