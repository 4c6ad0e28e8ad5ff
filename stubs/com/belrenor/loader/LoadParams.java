// Stand-in for the ad SDK's LoadParams (not in the tree): how a video loader loads: the percent to preload, the
// preload state, the download mode and how long to wait.
package com.belrenor.loader;

public class LoadParams {
    public final int preloadCount;
    public final int preloadState;
    public final int downloadMode;
    public final long waitMillis;

    public LoadParams(int preloadCount, int preloadState, int downloadMode, long waitMillis) {
        this.preloadCount = preloadCount;
        this.preloadState = preloadState;
        this.downloadMode = downloadMode;
        this.waitMillis = waitMillis;
    }
}
