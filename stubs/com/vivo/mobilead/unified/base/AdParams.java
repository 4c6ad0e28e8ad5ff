/* Stand-in for the vivo ads SDK's request parameters: the slot id and the options the app sets. */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private final boolean videoPlayMute;

    private AdParams(Builder builder) {
        positionId = builder.positionId;
        videoPlayMute = builder.videoPlayMute;
    }

    public String getPositionId() { return positionId; }
    public boolean isVideoPlayMute() { return videoPlayMute; }

    public static class Builder {
        private final String positionId;
        private boolean videoPlayMute;

        public Builder(String positionId) { this.positionId = positionId; }

        public Builder setWxAppid(String appId) { return this; }
        public Builder setVideoPolicy(int policy) { return this; }
        public Builder setVideoPlayMute(boolean mute) { videoPlayMute = mute; return this; }
        public Builder setNativeExpressWidth(int widthDp) { return this; }
        public Builder setFetchTimeout(int millis) { return this; }
        public Builder setSplashOrientation(int orientation) { return this; }
        public AdParams build() { return new AdParams(this); }
    }
}
