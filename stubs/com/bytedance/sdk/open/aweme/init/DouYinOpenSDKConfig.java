// Stand-in for the Douyin open SDK's DouYinOpenSDKConfig (not served): the client key and log of the SDK.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;
import com.bytedance.sdk.open.aweme.core.OpenLogService;

public class DouYinOpenSDKConfig {
    public final String clientKey;
    public final OpenLogService logService;

    DouYinOpenSDKConfig(String clientKey, OpenLogService logService) {
        this.clientKey = clientKey;
        this.logService = logService;
    }

    public static class Builder {
        private String clientKey;
        private OpenLogService logService;

        public Builder context(Context context) {
            return this;
        }

        public Builder clientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder logService(OpenLogService logService) {
            this.logService = logService;
            return this;
        }

        public Builder autoStartTracker(boolean start) {
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig(clientKey, logService);
        }
    }
}
