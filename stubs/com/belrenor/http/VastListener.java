// Stand-in for the ad SDK's VastListener (not in the tree): told how a VAST request ended.
package com.belrenor.http;

import com.belrenor.admodel.TemplateAdItem;

public interface VastListener {
    void onVastLoaded(TemplateAdItem ad);

    void onVastError(String errCode, String errMsg);
}
