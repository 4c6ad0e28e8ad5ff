// Stand-in for the BeiZi SDK's AdLoadRequest (ad SDK, not served): one ad's load: its context, ad, load parameters and trace.
package com.dalrilor.fusion;

import android.content.Context;

import com.dalrilor.fusion.asnp.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import com.dalrilor.fusion.asnp.adn.ad.model.impl.trace.AdTraceModel;

public class AdLoadRequest {
    public Context context;
    public AdItemModel adItemModel;
    public AdLoadParams loadParams;
    public AdTraceModel traceModel;

    public Context getContext() {
        return context;
    }

    public AdItemModel getAdItemModel() {
        return adItemModel;
    }

    public AdLoadParams getLoadParams() {
        return loadParams;
    }

    public AdTraceModel getTraceModel() {
        return traceModel;
    }
}
