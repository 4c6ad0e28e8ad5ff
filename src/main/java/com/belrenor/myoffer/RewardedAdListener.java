/*
 * Receives rewarded video load results and updates the ad's state under its mLock before posting a
 * task for the developer listener. On success it clears isLoading and stores the ad in mCacheAd
 * first, so the ad is already cached when onAdLoaded reaches the developer. On failure only
 * isLoading is reset.
 */
package com.belrenor.myoffer;

import com.belrenor.executor.TaskExecutor;
import com.belrenor.offer.AdLoadListener;
import com.belrenor.ads.BaseAd;
import com.belrenor.sdk.api.AdError;
import com.belrenor.sdk.api.format.myoffer.SDMMyOfferRewardedVideoAd;

public final class RewardedAdListener
implements AdLoadListener {


    final SDMMyOfferRewardedVideoAd ad;


    public RewardedAdListener(SDMMyOfferRewardedVideoAd ad) {
        this.ad = ad;
    }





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
        RewardedLoadedTask task  = new RewardedLoadedTask(this);

        singleton.postToMainThread(task);
    }

    @Override
    public void onAdLoadFail(AdError error) {
        synchronized(this.ad.mLock) {
            this.ad.isLoading = false;
        }

        TaskExecutor singleton      = TaskExecutor.getInstance();
        RewardedLoadFailTask task  = new RewardedLoadFailTask(this, error);

        singleton.postToMainThread(task);
    }

}
