/* Stand-in for the HMS ads SDK's native ad (not served): what a loaded ad shows and its bid; no request fills one here. */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.Image;

import java.util.List;
import java.util.Map;

public interface NativeAd {
    String getTitle();
    String getCallToAction();
    List<Image> getImages();
    int getCreativeType();
    BiddingInfo getBiddingInfo();
    void setDislikeAdListener(DislikeAdListener listener);
    void sendBiddingSuccess(Map<String, ?> info, Object callback);
    void sendBiddingFailed(Map<String, ?> info, Object callback);

    interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
