// Stand-in for the ad SDK's SDMMyOfferBannerView (not in the tree): the SDK's own-offer banner view; it holds the developer's and the inner listeners.
package com.belrenor.sdk.api.format.myoffer;

import android.content.Context;
import android.widget.RelativeLayout;

import com.belrenor.offer.BannerListener;
import com.belrenor.offerad.AdCacheInfo;
import com.belrenor.sdk.api.AdError;

public class SDMMyOfferBannerView extends RelativeLayout {
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFail(AdError error);

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onDeeplinkCallback(boolean isSuccess);
    }

    public Listener mDevListener;
    public BannerListener mInnerBannerListener;

    public SDMMyOfferBannerView(Context context) {
        super(context);
    }

    public void notifyBannerShow(Context context, AdCacheInfo adCacheInfo, boolean isRefresh) {
        if (mInnerBannerListener != null) {
            mInnerBannerListener.onBannerShow(isRefresh);
        }
    }
}
