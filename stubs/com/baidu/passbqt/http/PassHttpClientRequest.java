// Stand-in for the Baidu passport SDK's PassHttpClientRequest (sign-in SDK, not served): a handle on a sent request.
package com.baidu.passbqt.http;

public class PassHttpClientRequest {
    public final PassHttpParamDTO param;

    PassHttpClientRequest(PassHttpParamDTO param) {
        this.param = param;
    }
}
