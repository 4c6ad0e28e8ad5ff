// Stand-in for the ad SDK's UrlTracker (not in the tree): sends a tracking url (a bid's win or loss notice) as a GET in the background.
package com.belrenor.track;

import com.belrenor.executor.TaskExecutor;

import java.net.HttpURLConnection;
import java.net.URL;

public class UrlTracker {
    public final String url;

    public UrlTracker(String url) {
        this.url = url;
    }

    public void track(int retries, Object listener) {
        TaskExecutor.getInstance().runOnIoThread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
            }
        });
    }
}
