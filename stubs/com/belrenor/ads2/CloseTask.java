// Stand-in for the ad SDK's CloseTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

public final class CloseTask implements Runnable {
    public final AdEventHandler handler;

    public CloseTask(AdEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.listener != null) {
            handler.listener.onAdClosed();
        }
    }
}
