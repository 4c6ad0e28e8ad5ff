// Stand-in for the Tencent map SDK's NetworkTask (not served): runs one engine request over HTTP, with its query,
// headers, time-out and retries, and hands the answer (or the failure) to its callback, unless it was cancelled.
package com.tencent.mapsdk.internal;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.framework.tools.Streams;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkTask<T> implements Runnable {
    public final String url;
    public final int method;
    public final byte[] data;
    public final ResponseCallback callback;
    public final Object tag;
    public final int retryCount;
    public final int timeout;
    public final Map<String, String> headers;
    public final Map<String, String> params;
    public final AtomicBoolean started = new AtomicBoolean();
    public volatile boolean cancelled;
    public Job<?> job;
    public Future<?> jobHandle;

    public NetworkTask(String url, int method, byte[] data, ResponseCallback callback, Object tag, int retryCount,
                       int timeout, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.data = data;
        this.callback = callback;
        this.tag = tag;
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.headers = headers;
        this.params = params;
    }

    private String fullUrl() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                builder.appendQueryParameter(p.getKey(), p.getValue());
            }
        }
        return builder.build().toString();
    }

    @Override
    public void run() {
        for (int attempt = 0; attempt < Math.max(1, retryCount) && !cancelled; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(fullUrl()).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod(method == RequestConfig.POST ? "POST" : "GET");
                if (headers != null) {
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        connection.setRequestProperty(h.getKey(), h.getValue());
                    }
                }
                if (method == RequestConfig.POST && data != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(data);
                    }
                }
                int status = connection.getResponseCode();
                byte[] body = Streams.toBytesThrow(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                Map<String, String> respHeaders = new HashMap<>();
                for (Map.Entry<String, List<String>> h : connection.getHeaderFields().entrySet()) {
                    if (h.getKey() != null && !h.getValue().isEmpty()) {
                        respHeaders.put(h.getKey(), h.getValue().get(0));
                    }
                }
                if (!cancelled && callback != null) {
                    callback.onResponse(status, respHeaders, body);
                }
                return;
            } catch (IOException e) {
                // tried again below, while retries are left
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        if (!cancelled && callback != null) {
            callback.onError(ErrorCode.NETWORK_ERROR);
        }
    }
}
