// Stand-in for the Douyin open SDK's BaseResp (not served): Douyin's answer; errorCode 0 is success, -2 a cancel.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public boolean isCancel() {
        return errorCode == -2;
    }
}
