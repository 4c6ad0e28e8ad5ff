package com.belrenor.adloader;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.error.AdError2;

public interface AdLoadListener {
    void onAdLoaded(TemplateAdItem ad);

    void onAdLoadFailed(TemplateAdItem ad, AdError2 error);

    void onAdPrepared(TemplateAdItem ad);
}
