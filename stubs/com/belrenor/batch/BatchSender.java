// Stand-in for the ad SDK's BatchSender (not in the tree): sends a batch of report records; with no ad server here it is not sent, and its listener hears so.
package com.belrenor.batch;

import com.belrenor.callback.ResultListener;

import java.util.List;

public class BatchSender {
    public final int mode;
    public final List records;

    public BatchSender(int mode, List records) {
        this.mode = mode;
        this.records = records;
    }

    public void send(int requestId, ResultListener listener) {
        if (listener != null) {
            listener.onStart(requestId);
            listener.onFailure(requestId, "no ad server", null);
        }
    }
}
