/*
 * Receives native load results, clears the ad's isLoading flag under its mLock, and posts a task
 * that carries the result to the developer listener. Unlike the interstitial and rewarded
 * listeners, this one does not cache the loaded ad on the ad object. The ad travels inside the
 * task, which checks its type only when it runs.
 */
package com.belrenor.myoffer;

import com.belrenor.executor.TaskExecutor;
import com.belrenor.offer.AdLoadListener;
import com.belrenor.ads.BaseAd;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferNative;

public final class NativeAdListener
implements AdLoadListener {


    final SDMMyOfferNative ad;


    public NativeAdListener(SDMMyOfferNative ad) {
        this.ad = ad;
    }





    @Override
    public void onAdLoaded(Object object) {
        this.onAdLoaded((BaseAd) object);
    }

    public void onAdLoaded(BaseAd baseAd) {
        synchronized(this.ad.mLock) {
            this.ad.isLoading = false;
        }

        TaskExecutor singleton = TaskExecutor.getInstance();
        NativeLoadedTask task  = new NativeLoadedTask(this, baseAd);

        singleton.postToMainThread(task);
    }

    @Override
    public void onAdLoadFail(AdError error) {
        synchronized(this.ad.mLock) {
            this.ad.isLoading = false;
        }

        TaskExecutor singleton = TaskExecutor.getInstance();
        NativeLoadFailTask task  = new NativeLoadFailTask(this, error);

        singleton.postToMainThread(task);
    }

}
