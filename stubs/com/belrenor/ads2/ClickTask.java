// Stand-in for the ad SDK's ClickTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

public final class ClickTask implements Runnable {
    public final AdEventHandler handler;
    public final AdEventInfo info;

    public ClickTask(AdEventHandler handler, AdEventInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void run() {
        if (handler.listener != null) {
            handler.listener.onAdClick(info);
        }
    }
}
