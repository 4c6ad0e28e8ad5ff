// Stand-in for the ad SDK's AdEventListener (not in the tree): told how an ad's load went: loaded, prepared (its data came) or failed.
package com.belrenor.ads2;

import com.belrenor.error.OfferError;

public interface AdEventListener {
    void onAdLoaded();

    void onAdPrepared();

    void onAdFailed(OfferError error);
}
