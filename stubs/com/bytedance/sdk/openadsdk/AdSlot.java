/* Stand-in for the Pangle (CSJ) SDK's ad request (slot): keeps the code id, image size and mediation options. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private final String codeId;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;
    private final MediationAdSlot mediationAdSlot;
    private final String rewardName;
    private final float rewardAmount;
    private final int adCount;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        imgAcceptedWidth = builder.imgAcceptedWidth;
        imgAcceptedHeight = builder.imgAcceptedHeight;
        mediationAdSlot = builder.mediationAdSlot;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        adCount = builder.adCount;
    }

    public String getCodeId() { return codeId; }
    public int getImgAcceptedWidth() { return imgAcceptedWidth; }
    public int getImgAcceptedHeight() { return imgAcceptedHeight; }
    public IMediationAdSlot getMediationAdSlot() { return mediationAdSlot; }
    public String getRewardName() { return rewardName; }
    public float getRewardAmount() { return rewardAmount; }
    public int getAdCount() { return adCount; }

    public static class Builder {
        private String codeId;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;
        private MediationAdSlot mediationAdSlot;
        private String rewardName;
        private float rewardAmount;
        private int adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setImageAcceptedSize(int width, int height) { imgAcceptedWidth = width; imgAcceptedHeight = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdCount(int count) { adCount = count; return this; }
        public Builder setMediationAdSlot(MediationAdSlot slot) { mediationAdSlot = slot; return this; }
        public Builder setRewardName(String name) { rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { rewardAmount = amount; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
