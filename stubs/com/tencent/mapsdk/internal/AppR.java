// Stand-in for the Tencent map SDK's AppR (not served): the components of a business that the map SDK uses.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.BizContext;

public final class AppR {
    public final SDKCloudControl cloudControl;

    private AppR(BizContext context) {
        cloudControl = context.getComponent(SDKCloudControl.class);
    }

    public static AppR from(BizContext context) {
        return new AppR(context);
    }
}
