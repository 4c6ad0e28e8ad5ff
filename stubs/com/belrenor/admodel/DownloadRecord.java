// Stand-in for the ad SDK's DownloadRecord (not in the tree): one row of the download-task table: an APK offer's download and install state.
package com.belrenor.admodel;

public class DownloadRecord {
    public String uniqueId;
    public String adId;
    public String appId;
    public String offerId;
    public String offerName;
    public String unitId;
    public String slotId;
    public String packageName;
    public String filePath;
    public String action;
    public int status;
    public long progress;
    public int splitCount;
    public long endTimestamp;
    public int uploadInstalled;
}
