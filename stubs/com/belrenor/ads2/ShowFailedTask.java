// Stand-in for the ad SDK's ShowFailedTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

import com.belrenor.error.OfferError;

public final class ShowFailedTask implements Runnable {
    public final AdEventHandler handler;
    public final OfferError error;

    public ShowFailedTask(AdEventHandler handler, OfferError error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        if (handler.listener != null) {
            handler.listener.onShowFailed(error);
        }
    }
}
