// Stand-in for the Douyin open SDK's CommonAbilityDataHandler (not served): reads a common-ability answer (type 10)
// from Douyin's bundle.
package com.bytedance.sdk.open.aweme.commonability;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;

public class CommonAbilityDataHandler implements IDataHandler {
    @Override
    public boolean handle(int type, Bundle bundle, IApiEventHandler handler) {
        if (type != 10 || bundle == null || handler == null) {
            return false;
        }
        CommonAbility.Response response = new CommonAbility.Response();
        response.fromBundle(bundle);
        handler.onResp(response);
        return true;
    }
}
