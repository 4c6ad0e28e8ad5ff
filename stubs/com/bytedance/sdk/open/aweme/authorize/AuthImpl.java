// Stand-in for the Douyin open SDK's AuthImpl (sign-in SDK, not served): there is no Douyin app or web
// authorisation here, so neither way of authorising is available.
package com.bytedance.sdk.open.aweme.authorize;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.commonbase.RequestContext;

public class AuthImpl {
    public AuthImpl(String clientKey) {
    }

    public boolean authorizeNative(Activity activity, Authorization.Request request, RequestContext context) {
        return false;
    }

    public boolean authorizeWeb(Activity activity, Class<?> webActivity, Authorization.Request request) {
        return false;
    }
}
