// Stand-in for the BeiZi SDK's VideoListener (ad SDK, not served): told of a click on a video ad.
package com.dalrilor.fusion;

public interface VideoListener {
    void onAdClicked();
}
