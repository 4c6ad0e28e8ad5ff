// Stand-in for the BeiZi SDK's DalriLorInitCallBack (ad SDK, not served): told whether the SDK's init succeeded.
package com.dalrilor.fusion;

public interface DalriLorInitCallBack {
    void success();

    void fail(int code, String message);
}
