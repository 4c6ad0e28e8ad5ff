/*
 * Runnable that forwards a banner close to the developer listener of the adapter's view, and does
 * nothing while that listener is null.
 */
package com.belrenor.myoffer;

public final class BannerCloseTask
implements Runnable {


    final BannerListenerAdapter adapter;


    public BannerCloseTask(BannerListenerAdapter adapter) {
        this.adapter  = adapter;
    }





    @Override
    public void run() {
        if(this.adapter.view.mDevListener != null) {
            this.adapter.view.mDevListener.onAdClose();
        }
    }

}
