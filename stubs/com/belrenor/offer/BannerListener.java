// Stand-in for the ad SDK's BannerListener (not in the tree): the inner banner listener of the own-offer banner view.
package com.belrenor.offer;

public interface BannerListener {
    void onBannerClicked();

    void onBannerClose();

    void onBannerShow(boolean enableRefresh);

    void onDeeplinkCallback(boolean isSuccess);
}
