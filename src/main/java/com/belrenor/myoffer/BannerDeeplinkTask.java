/*
 * Runnable that passes a deeplink result to the developer listener of the banner view it reaches
 * through the adapter. The success flag is fixed when the task is built, and the call is skipped
 * if no listener is set.
 */
package com.belrenor.myoffer;

public final class BannerDeeplinkTask
implements Runnable {


    final BannerListenerAdapter adapter;
    final boolean isSuccess;


    public BannerDeeplinkTask(BannerListenerAdapter adapter, boolean isSuccess) {
        this.adapter      =  adapter;
        this.isSuccess = isSuccess;
    }





    @Override
    public void run() {
        if(this.adapter.view.mDevListener != null) {
            this.adapter.view.mDevListener.onDeeplinkCallback(this.isSuccess);
        }
    }

}
