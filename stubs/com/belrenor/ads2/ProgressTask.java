// Stand-in for the ad SDK's ProgressTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

public final class ProgressTask implements Runnable {
    public final AdEventHandler handler;
    public final int progress;

    public ProgressTask(AdEventHandler handler, int progress) {
        this.handler = handler;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (handler.listener instanceof AdProgressListener) {
            ((AdProgressListener) handler.listener).onProgressUpdate(progress);
        }
    }
}
