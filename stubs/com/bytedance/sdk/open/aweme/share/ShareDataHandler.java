// Stand-in for the Douyin open SDK's ShareDataHandler (not served): reads a share answer (type 4) from Douyin's bundle.
package com.bytedance.sdk.open.aweme.share;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;

public class ShareDataHandler implements IDataHandler {
    public static final String SUB_ERROR_CODE = "_bytedance_params_sub_error_code";

    @Override
    public boolean handle(int type, Bundle bundle, IApiEventHandler handler) {
        if (type != 4 || bundle == null || handler == null) {
            return false;
        }
        Share.Response response = new Share.Response();
        response.fromBundle(bundle);
        response.subErrorCode = bundle.getInt(SUB_ERROR_CODE);
        handler.onResp(response);
        return true;
    }
}
