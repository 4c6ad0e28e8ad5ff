// Stand-in for the ad SDK's HttpRequest (not in the tree): a GET of one url in the background; its listener gets the body or the failure.
package com.belrenor.net;

import com.belrenor.callback.ResultListener;
import com.belrenor.executor.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequest {
    public final String url;

    public HttpRequest(String url) {
        this.url = url;
    }

    public void send(int requestId, ResultListener listener) {
        listener.onStart(requestId);
        TaskExecutor.getInstance().runOnIoThread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    listener.onSuccess(requestId, body.toString(StandardCharsets.UTF_8.name()));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                listener.onFailure(requestId, String.valueOf(e.getMessage()), null);
            }
        });
    }
}
