// Stand-in for the BeiZi SDK's VideoCallback (ad SDK, not served): told of a video ad's playback.
package com.dalrilor.fusion;

public interface VideoCallback {
    void onAdStarted();

    void onAdPaused();

    void onAdResumed();

    void onAdProgress(int progress);
}
