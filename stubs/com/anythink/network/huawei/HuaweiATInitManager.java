// Stand-in for the AnyThink (Taku) Huawei adapter's init manager (ad SDK, not served): starts the HMS ads stand-in,
// makes a load's ad request and reports a loaded ad to the listeners.
package com.anythink.network.huawei;

import android.content.Context;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.MediationInitCallback;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.BiddingParam;
import com.huawei.hms.ads.HwAds;

import java.util.Map;

public class HuaweiATInitManager {
    private static final HuaweiATInitManager INSTANCE = new HuaweiATInitManager();

    public static HuaweiATInitManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        HwAds.init(context);
        callback.onSuccess();
    }

    public AdParam createAdParam(boolean bidding, String placementId, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        AdParam.Builder builder = new AdParam.Builder();
        if (bidding) {
            builder.addBiddingParamMap(placementId, new BiddingParam());
        }
        return builder.build();
    }

    public void notifyLoadSucceed(Object ad, boolean bidding, BiddingInfo info, ATCustomLoadListener loadListener,
                                  ATBiddingListener biddingListener) {
        if (bidding && biddingListener != null) {
            biddingListener.onC2SBiddingResultWithCache(
                    ATBiddingResult.success(info == null ? 0 : info.getPrice(), null, null, ATAdConst.CURRENCY.RMB), null);
        } else if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }
}
