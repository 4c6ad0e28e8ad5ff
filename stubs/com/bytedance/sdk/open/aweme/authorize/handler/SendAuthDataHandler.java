// Stand-in for the Douyin open SDK's SendAuthDataHandler (sign-in SDK, not served): reads an authorisation answer
// (type 2) from the bundle that the Douyin stand-in (DouYinOpenApiFactory) sends to the app's entry activity.
package com.bytedance.sdk.open.aweme.authorize.handler;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;

public class SendAuthDataHandler implements IDataHandler {
    public static final String STATE = "_bytedance_params_state";
    public static final String AUTH_CODE = "_bytedance_params_authcode";
    public static final String PERMISSIONS = "_bytedance_params_granted_permission";

    @Override
    public boolean handle(int type, Bundle bundle, IApiEventHandler handler) {
        if (type != 2 || bundle == null || handler == null) {
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.fromBundle(bundle);
        response.state = bundle.getString(STATE);
        response.authCode = bundle.getString(AUTH_CODE);
        response.grantedPermissions = bundle.getString(PERMISSIONS);
        handler.onResp(response);
        return true;
    }
}
