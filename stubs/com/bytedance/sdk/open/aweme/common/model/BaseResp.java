// Stand-in for the Douyin open SDK's BaseResp (not served): Douyin's answer; errorCode 0 is success, -2 a cancel.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.commonbase.extradata.OpenExtraData;

public abstract class BaseResp {
    /** The call's timeline points, when the request carries them. */
    public OpenExtraData openExtraData;
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    /** Reads the error code and message from the bundle the answer came in. */
    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt("_bytedance_params_error_code");
        errorMsg = bundle.getString("_bytedance_params_error_msg");
    }

    /** An answer needs no field beyond these. */
    public boolean checkArgs() {
        return true;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean isCancel() {
        return errorCode == -2;
    }
}
