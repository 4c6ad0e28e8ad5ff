/*
 * Mutable record of a cached video's URL, file path, ready rate and byte sizes.
 */
package com.belrenor.bidding;

public final class VideoCacheInfo {
    public String url;
    public String filePath;
    public int readyRate;
    public long downloadSize;
    public long totalSize;
}
