/*
 * Probes a URL with an HTTP HEAD request and stores on the download task the reported length and
 * whether byte-range requests are accepted. It then hands the length and save path to the manager
 * and returns the task through the callback. The callback fires whether or not the probe
 * succeeded.
 */
package com.belrenor.download;

import java.net.HttpURLConnection;
import java.net.URL;

import com.belrenor.callback.LengthCallback;

public final class ContentLengthRunnable implements Runnable {
    
    public final String url;
    public final DownloadTask task;
    public final ResultCallback callback;
    public final DownloadManager manager;

    public ContentLengthRunnable(DownloadManager downloadManager, String url, DownloadTask task,
            LengthCallback calback) {
        this.manager = downloadManager;
        this.url = url;
        this.task = task;
        this.callback = calback;
    }

    @Override
    public void run() {

        try {
            URL url2 = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
            conn.setRequestMethod("HEAD");
            // getContentLength returns -1 when the server sends no usable Content-Length, and that
            // -1 is stored and forwarded unchanged.
            int  value = conn.getContentLength();
            task.contentLength = value;
            // 支持断点续传  Accept-Ranges:bytes
            String acceptRanges = conn.getHeaderField("Accept-Ranges");
            if (acceptRanges != null && acceptRanges.equals("bytes")) {
                task.acceptRanges = true;
            } else {
                task.acceptRanges = false;
            }

            manager.applyContentLength(url, value, task.getSavePath());
        } catch (Throwable e) {
            e.getMessage();
        }

        // This runs after the try block, so a failed probe still returns the task, carrying
        // whatever fields were set before the failure.
        callback.onCallback(task);
    }
}
