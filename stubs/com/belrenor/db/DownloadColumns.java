// Stand-in for the ad SDK's DownloadColumns (not in the tree): column names of the download-task table.
package com.belrenor.db;

public class DownloadColumns {
    public static final String filterColumn = "offer_type";
}
