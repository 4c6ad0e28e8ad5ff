/* Stand-in for the GroMore mediation's feed ad that a custom network hands back: its express view, price and events. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

public abstract class MediationCustomNativeAd {
    private boolean expressAd;
    private double biddingPrice;
    private int adImageMode;
    private String title;
    private String description;
    private int interactionType;

    public void setExpressAd(boolean expressAd) { this.expressAd = expressAd; }
    /** Whether the mediation took this ad through client bidding; it takes none here. */
    public boolean isClientBidding() { return false; }
    public boolean isExpressAd() { return expressAd; }
    public void setBiddingPrice(double price) { biddingPrice = price; }
    public double getBiddingPrice() { return biddingPrice; }

    public void setAdImageMode(int mode) { adImageMode = mode; }
    public int getAdImageMode() { return adImageMode; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setDescription(String description) { this.description = description; }
    public String getDescription() { return description; }
    public void setInteractionType(int type) { interactionType = type; }
    public int getInteractionType() { return interactionType; }

    public MediationConstant.AdIsReadyStatus isReadyCondition() { return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API; }

    public void render() { }
    public View getExpressView() { return null; }
    public boolean hasDislike() { return false; }
    public void onPause() { }
    public void onResume() { }
    public void onDestroy() { }

    public void callRenderSuccess(float width, float height) { }
    public void callRenderFail(View view, int code, String message) { }
    public void callAdShow() { }
    public void callAdClick() { }
    public void callDislikeShow() { }
    public void callDislikeCancel() { }
    public void callDislikeSelected(int position, String value) { }
    public void callVideoStart() { }
    public void callVideoPause() { }
    public void callVideoResume() { }
    public void callVideoCompleted() { }
    public void callVideoError(int code, String message) { }
}
