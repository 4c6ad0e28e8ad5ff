// Stand-in for the Baidu passport SDK's PassHttpClient (sign-in SDK, not served): the sign-in service can't be had, so every request fails as unavailable.
package com.baidu.passbqt.http;

import android.content.Context;

public final class PassHttpClient {
    private static final PassHttpClient INSTANCE = new PassHttpClient();

    private PassHttpClient() {
    }

    public static PassHttpClient getInstance() {
        return INSTANCE;
    }

    public PassHttpClientRequest get(Context context, PassHttpParamDTO param, HttpResponseHandler handler) {
        return send(param, handler);
    }

    public PassHttpClientRequest post(Context context, PassHttpParamDTO param, HttpResponseHandler handler) {
        return send(param, handler);
    }

    private PassHttpClientRequest send(PassHttpParamDTO param, HttpResponseHandler handler) {
        handler.onStart();
        handler.onFailure(new HttpErrorException(503, "Baidu sign-in service not available"), null);
        handler.onFinish();
        return new PassHttpClientRequest(param);
    }
}
