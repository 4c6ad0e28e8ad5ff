// Stand-in for the ad SDK's DownloadTask (not in the tree): a download of a url, an APK offer's or a resource's:
// start() prepares it and hands a DownloadJob to submit, which runs it; the job gives the stream to saveStream and then tells
// onSuccess or onFailure.
package com.belrenor.download;

import java.io.InputStream;

public class DownloadTask {
    public String uniqueId;
    public String url;
    public String savePath;
    public String offerAction;
    public long progress;
    public int contentLength;
    public boolean acceptRanges;

    public DownloadTask() {
    }

    public DownloadTask(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void start() {
        prepare();
        submit(new DownloadJob(this));
    }

    public void prepare() {
    }

    public void submit(DownloadJob job) {
        job.run();
    }

    public boolean saveStream(InputStream in) {
        return false;
    }

    public void onSuccess() {
    }

    public void onFailure(String reason) {
    }
}
