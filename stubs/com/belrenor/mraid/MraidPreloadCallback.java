// Stand-in for the ad SDK's MraidPreloadCallback (not in the tree): told whether an MRAID creative preloaded.
package com.belrenor.mraid;

import com.belrenor.error.OfferError;

public interface MraidPreloadCallback {
    void onPreloadSuccess();

    void onPreloadError(OfferError error);
}
