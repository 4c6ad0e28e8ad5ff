// Stand-in for the ad SDK's RewardTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

public final class RewardTask implements Runnable {
    public final AdEventHandler handler;

    public RewardTask(AdEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.listener instanceof AdEventCallback) {
            ((AdEventCallback) handler.listener).onRewarded();
        }
    }
}
