// Stand-in for the ad SDK's DownloadTask (not in the tree): an APK offer's download in progress.
package com.belrenor.download;

public class DownloadTask {
    public String uniqueId;
    public String url;
    public String savePath;
    public String offerAction;
    public long progress;
    public int contentLength;
    public boolean acceptRanges;

    public String getSavePath() {
        return savePath;
    }
}
