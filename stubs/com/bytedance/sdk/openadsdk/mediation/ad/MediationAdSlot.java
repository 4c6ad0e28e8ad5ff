/* Stand-in for the GroMore mediation's slot options; keeps the extra objects (the app's ad, handed on to custom networks). */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot implements IMediationAdSlot {
    private final Map<String, Object> extraObject;

    private MediationAdSlot(Map<String, Object> extraObject) { this.extraObject = extraObject; }

    @Override
    public Map<String, Object> getExtraObject() { return extraObject; }

    public static class Builder {
        private final Map<String, Object> extraObject = new HashMap<>();

        public Builder setSplashShakeButton(boolean shake) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public Builder setExtraObject(String key, Object value) { extraObject.put(key, value); return this; }
        public Builder setWxAppId(String appId) { return this; }
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(extraObject); }
    }
}
