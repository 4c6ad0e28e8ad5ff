// Stand-in for the ad SDK's AdPlaybackTimer (not in the tree): the playback timer of a video ad and its player view.
package com.belrenor.playback;

import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;

public class AdPlaybackTimer {
    public BasePlayerView playerView;
    public boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
