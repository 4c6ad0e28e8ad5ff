/*
 * Receives interstitial load results, updates the ad's loading state under its mLock, and then
 * posts a task that notifies the developer listener. On success, the loaded ad is stored in
 * mCacheAd before the task is posted, so it is already cached when the developer's onAdLoaded
 * runs.
 */
package com.belrenor.myoffer;

import com.belrenor.executor.TaskExecutor;
import com.belrenor.offer.AdLoadListener;
import com.belrenor.ads.BaseAd;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferInterstitialAd;

public final class InterstitialAdListener
implements AdLoadListener {


    final SDMMyOfferInterstitialAd ad;


    public InterstitialAdListener(SDMMyOfferInterstitialAd ad) {
        this.ad = ad;
    }





    /**
     * Casts to BaseAd, so any other type throws ClassCastException here, while null passes
     * through and is cached as null.
     */
    @Override
    public void onAdLoaded(Object object) {
        this.onAdLoaded((BaseAd) object);
    }

    public void onAdLoaded(BaseAd baseAd) {
        synchronized(this.ad.mLock) {
            this.ad.isLoading  = false;
            this.ad.mCacheAd  = baseAd;
        }

        TaskExecutor singleton     = TaskExecutor.getInstance();
        InterstitialLoadedTask task  = new InterstitialLoadedTask(this);

        singleton.postToMainThread(task);
    }

    /**
     * On failure, mCacheAd is left as it was, and only isLoading is reset before the error is
     * posted.
     */
    @Override
    public void onAdLoadFail(AdError error) {
        if(error != null) {
            error.getErrorInfo();
        }


        synchronized(this.ad.mLock) {
            this.ad.isLoading = false;
        }

        TaskExecutor singleton      = TaskExecutor.getInstance();
        InterstitialLoadFailTask task  = new InterstitialLoadFailTask(this, error);

        singleton.postToMainThread(task);
    }

}
