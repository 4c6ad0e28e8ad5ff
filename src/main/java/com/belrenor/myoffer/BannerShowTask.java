/*
 * Runnable that forwards a banner show to the developer listener of the adapter's view, and does
 * nothing while that listener is null.
 */
package com.belrenor.myoffer;

public final class BannerShowTask
implements Runnable {


    final BannerListenerAdapter adapter;


    public BannerShowTask(BannerListenerAdapter adapter) {
        this.adapter  = adapter;
    }





    @Override
    public void run() {
        if(this.adapter.view.mDevListener != null) {
            this.adapter.view.mDevListener.onAdShow();
        }
    }

}
