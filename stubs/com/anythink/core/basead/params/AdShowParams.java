/* Stand-in for the AnyThink (Taku) SDK's AdShowParams (not served): what one show of an ad carries. */
package com.anythink.core.basead.params;

import com.anythink.core.common.model.AdRequest;
import com.anythink.core.common.model.AdResponse;

public class AdShowParams {
    public String unitId;
    public AdRequest<?> request;
    public AdResponse response;
    public boolean mediationViewAttached;
}
