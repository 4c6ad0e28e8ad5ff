// Stand-in for the ad SDK's VideoEndTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

public final class VideoEndTask implements Runnable {
    public final AdEventHandler handler;

    public VideoEndTask(AdEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.listener instanceof AdEventCallback) {
            ((AdEventCallback) handler.listener).onVideoAdPlayEnd();
        }
    }
}
