// Stand-in for the ad SDK's CachePaths (not in the tree): names the files of a download.
package com.belrenor.util;

public class CachePaths {
    /** The file of the download's part i. */
    public static String getSplitPath(int i, String filePath) {
        return filePath + "." + i;
    }
}
