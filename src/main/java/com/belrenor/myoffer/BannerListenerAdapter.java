/*
 * Turns each inner banner event into a small Runnable and hands it to the shared TaskExecutor's
 * postToMainThread, rather than calling the developer listener directly. Every task reaches the
 * listener through this adapter's view field. So the view's mDevListener is read when the task
 * runs, not when the event arrives, and a listener set or cleared in between decides the outcome.
 */
package com.belrenor.myoffer;

import com.belrenor.executor.TaskExecutor;
import com.belrenor.offer.BannerListener;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferBannerView;

/**
 * Forwards inner banner events to the developer listener through the task executor.
 */
public final class BannerListenerAdapter
implements BannerListener {


    final SDMMyOfferBannerView view;


    public BannerListenerAdapter(SDMMyOfferBannerView view) {
        this.view = view;
    }





    @Override
    public void onBannerClicked() {
        TaskExecutor singleton = TaskExecutor.getInstance();
        BannerClickTask task  = new BannerClickTask(this);

        singleton.postToMainThread(task);
    }

    @Override
    public void onBannerClose() {
        TaskExecutor singleton = TaskExecutor.getInstance();
        BannerCloseTask task  = new BannerCloseTask(this);

        singleton.postToMainThread(task);
    }

    @Override
    public void onBannerShow(boolean enableRefresh) {
        TaskExecutor singleton = TaskExecutor.getInstance();
        BannerShowTask task  = new BannerShowTask(this);

        singleton.postToMainThread(task);
    }

    @Override
    public void onDeeplinkCallback(boolean isSuccess) {
        TaskExecutor singleton    =  TaskExecutor.getInstance();
        BannerDeeplinkTask task  = new BannerDeeplinkTask(this, isSuccess);

        singleton.postToMainThread(task);
    }

}
