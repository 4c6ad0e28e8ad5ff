// Stand-in for the Baidu OAuth SDK's AuthCallback (sign-in SDK, not served): the callbacks of one auth request.
package com.baidu.oauth.sdkbqt.request;

import java.util.HashMap;

public interface AuthCallback {
    void onStart();

    void onSuccess(int statusCode, String content, HashMap<String, String> headers);

    void onFailure(Throwable throwable, int errorCode, String errorMessage);

    void onFinish();

    boolean isAsync();
}
