// Stand-in for the ad SDK's DeeplinkTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

public final class DeeplinkTask implements Runnable {
    public final AdEventHandler handler;
    public final boolean success;

    public DeeplinkTask(AdEventHandler handler, boolean success) {
        this.handler = handler;
        this.success = success;
    }

    @Override
    public void run() {
        if (handler.listener != null) {
            handler.listener.onDeeplinkCallback(success);
        }
    }
}
