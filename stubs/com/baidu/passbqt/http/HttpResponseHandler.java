// Stand-in for the Baidu passport SDK's HttpResponseHandler (sign-in SDK, not served): the callbacks of one HTTP request.
package com.baidu.passbqt.http;

import android.os.Looper;

import java.util.HashMap;

public abstract class HttpResponseHandler {
    protected final Looper looper;
    protected final boolean async;

    public HttpResponseHandler(Looper looper, boolean async) {
        this.looper = looper;
        this.async = async;
    }

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onSuccess(int statusCode, String content, HashMap<String, String> headers);

    public abstract void onFailure(Throwable throwable, String content);
}
