// Stand-in for the ad SDK's RewardFirstTask (not in the tree): hands one event of the ad to the event handler's listener on the main thread.
package com.belrenor.ads2;

public final class RewardFirstTask implements Runnable {
    public final AdEventHandler handler;

    public RewardFirstTask(AdEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.listener instanceof AdEventCallback) {
            ((AdEventCallback) handler.listener).onRewardTaskFirst();
        }
    }
}
