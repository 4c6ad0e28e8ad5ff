// Stand-in for the BeiZi SDK's AdPlaybackListener (ad SDK, not served): told of a video ad's playback and expiry.
package com.dalrilor.fusion;

public interface AdPlaybackListener extends VideoCallback, AdStatusListener {
}
