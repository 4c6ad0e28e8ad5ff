/* Stand-in for the GroMore mediation's init config. */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    public static class Builder {
        public Builder setOpensdkVer(String version) { return this; }
        public Builder setWxAppId(String appId) { return this; }
        public Builder setWxInstalled(boolean installed) { return this; }
        public Builder setCustomLocalConfig(JSONObject config) { return this; }
        public MediationConfig build() { return new MediationConfig(); }
    }
}
