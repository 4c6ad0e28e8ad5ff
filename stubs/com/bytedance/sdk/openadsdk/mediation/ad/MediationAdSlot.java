/* Stand-in for the GroMore mediation's slot options; keeps the extra objects (the app's ad, handed on to custom networks). */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot implements IMediationAdSlot {
    private final Map<String, Object> extraObject;

    private final String wxAppId;
    private final boolean muted;

    private MediationAdSlot(Builder builder) {
        extraObject = builder.extraObject;
        wxAppId = builder.wxAppId;
        muted = builder.muted;
    }

    @Override
    public Map<String, Object> getExtraObject() { return extraObject; }

    @Override
    public String getWxAppId() { return wxAppId; }

    @Override
    public boolean isMuted() { return muted; }

    public static class Builder {
        private final Map<String, Object> extraObject = new HashMap<>();
        private String wxAppId;
        private boolean muted;

        public Builder setSplashShakeButton(boolean shake) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public Builder setExtraObject(String key, Object value) { extraObject.put(key, value); return this; }
        public Builder setWxAppId(String appId) { wxAppId = appId; return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { return this; }
        public Builder setMuted(boolean muted) { this.muted = muted; return this; }
        public Builder setVolume(float volume) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(this); }
    }
}
