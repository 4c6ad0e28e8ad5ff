/*
 * Runnable that passes a load error to the native ad's developer listener. The AdError is captured
 * at construction and passed on unchanged, even when it is null.
 */
package com.belrenor.myoffer;

import com.belrenor.sdk.api.AdError;

public final class NativeLoadFailTask
implements Runnable {


    final NativeAdListener listener;
    final AdError adError;


    public NativeLoadFailTask(NativeAdListener listener, AdError adError) {
        this.listener = listener;
        this.adError  = adError;
    }





    @Override
    public void run() {
        if(this.listener.ad.mDevListener != null) {
            this.listener.ad.mDevListener.onAdLoadFail(this.adError);
        }
    }

}
