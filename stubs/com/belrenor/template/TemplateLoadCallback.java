// Stand-in for the ad SDK's TemplateLoadCallback (not in the tree): told whether an h5 template loaded.
package com.belrenor.template;

import com.belrenor.error.OfferError;

public interface TemplateLoadCallback {
    void onLoaded();

    void onLoadError(OfferError error);
}
