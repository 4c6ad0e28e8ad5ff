/*
 * Counterpart of ResponseListener for ResultHandler senders. A SendResult response passes its
 * count to the owning LogMessageBuilder, clears sending and stores LOG_SEND_TIME, while errors
 * only clear sending.
 */
package com.belrenor.report;

import com.belrenor.upload.ResultHandler;
import com.belrenor.upload.SendResult;
import com.belrenor.prefs.PreferenceUtils;

/**
 * Internal callback for synchronous result handling.
 */
public final class ResultCallback implements ResultHandler {

    public final LogMessageBuilder owner;

    public ResultCallback(LogMessageBuilder messageBuilder) {
        this.owner = messageBuilder;
    }

    @Override
    public final void onSuccess(Object response) {
        // A response of any other type, or null, changes nothing, and sending keeps its current
        // value.
        if (response instanceof SendResult) {
            SendResult result = (SendResult) response;
            owner.handleResult(result.count);
            owner.sending = false;
            PreferenceUtils.putLong(owner.context, "sdm_adx_rp_sdk", "LOG_SEND_TIME", Long.valueOf(System.currentTimeMillis()).longValue());
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        owner.sending = false;
    }
}
