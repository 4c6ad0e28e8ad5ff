// Stand-in for the ad SDK's DownloadJob (not in the tree): fetches a download's url over HTTP and hands the stream to its task.
package com.belrenor.download;

import com.belrenor.executor.NamedTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadJob extends NamedTask {
    public final DownloadTask task;

    public DownloadJob(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void runTask() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream()) {
                if (task.saveStream(in)) {
                    task.onSuccess();
                    return;
                }
            } finally {
                connection.disconnect();
            }
            task.onFailure("not saved");
        } catch (Exception e) {
            task.onFailure(String.valueOf(e.getMessage()));
        }
    }
}
