/* Stand-in for the AnyThink (Taku) SDK's AdUtils (not served): the parameters a custom render is given for a network's ad. */
package com.anythink.core.common.base;

import com.anythink.core.api.BaseAd;

import java.util.HashMap;
import java.util.Map;

public final class AdUtils {
    private AdUtils() { }

    public static Map<String, Object> buildMediationParams(BaseAd ad, Map<String, Object> extra) {
        Map<String, Object> params = extra == null ? new HashMap<>() : new HashMap<>(extra);
        params.put("ad", ad);
        return params;
    }
}
