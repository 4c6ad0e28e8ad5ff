// Stand-in for the Tencent map SDK's SdkDirNames (not served): the names of the folders the map engine keeps below the
// SDK's data and log folders.
package com.tencent.mapsdk.internal;

public final class SdkDirNames {
    public static final String FIRST_DATA_SUB_DIR = "data1";
    public static final String SECOND_DATA_SUB_DIR = "data2";
    public static final String THIRD_DATA_SUB_DIR = "data3";
    public static final String FIRST_LOG_SUB_DIR = "log1";
    public static final String SECOND_LOG_SUB_DIR = "log2";

    private SdkDirNames() {
    }
}
