// Stand-in for the Tencent map SDK's RequestConfig (not served): an engine request before it runs: its URL, method,
// body, headers, query, limits and callback.
package com.tencent.mapsdk.internal;

import java.util.Map;

public class RequestConfig {
    public static final int GET = 0;
    public static final int POST = 1;

    public String url;
    public int method;
    public byte[] data;
    public ResponseCallback callback;
    public Object tag;
    public int retryCount = 1;
    public int timeout = 10000;
    public Map<String, String> headers;
    public Map<String, String> params;

    RequestConfig(String url, int method, byte[] data, ResponseCallback callback) {
        this.url = url;
        this.method = method;
        this.data = data;
        this.callback = callback;
    }
}
