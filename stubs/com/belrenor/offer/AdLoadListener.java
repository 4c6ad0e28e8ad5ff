// Stand-in for the ad SDK's AdLoadListener (not in the tree): told how an own-offer ad's load ended: the loaded ad, or the error.
package com.belrenor.offer;

import com.belrenor.sdk.api.AdError;

public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onAdLoadFail(AdError error);
}
