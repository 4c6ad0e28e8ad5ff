/* Stand-in for the Baidu ads SDK's config: keeps the parameters it is given. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    private BDAdConfig() { }

    public void init() { }

    public interface BDAdInitListener {
        void success();
        void fail();
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder putExtraParam(String key, String value) { extras.put(key, value); return this; }
        public Builder setCloseShake(boolean close) { return this; }
        public Builder setWXAppid(String appId) { return this; }
        public Builder setAppsid(String appId) { return this; }
        public Builder setHttps(boolean https) { return this; }
        public Builder setDialogParams(BDDialogParams params) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setLpMultiProcess(boolean multiProcess) { return this; }
        public Builder setBDAdInitListener(BDAdInitListener listener) { return this; }
        public BDAdConfig build(Context context) { return new BDAdConfig(); }
    }
}
