/*
 * Runnable that forwards a banner click to the developer listener of the view the adapter holds,
 * and does nothing while that listener is null.
 */
package com.belrenor.myoffer;

public final class BannerClickTask
implements Runnable {


    final BannerListenerAdapter adapter;


    public BannerClickTask(BannerListenerAdapter adapter) {
        this.adapter  = adapter;
    }





    @Override
    public void run() {
        if(this.adapter.view.mDevListener != null) {
            this.adapter.view.mDevListener.onAdClick();
        }
    }

}
