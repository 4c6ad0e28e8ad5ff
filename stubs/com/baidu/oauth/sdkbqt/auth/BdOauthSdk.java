// Stand-in for the Baidu OAuth SDK's BdOauthSdk (sign-in SDK, not served): never initialised here, so its auth info holds no context.
package com.baidu.oauth.sdkbqt.auth;

import android.content.Context;

public final class BdOauthSdk {
    private static final AuthInfo AUTH_INFO = new AuthInfo();

    private BdOauthSdk() {
    }

    public static AuthInfo getAuthInfo() {
        return AUTH_INFO;
    }

    public static final class AuthInfo {
        private Context context;

        public Context getContext() {
            return context;
        }
    }
}
