// Stand-in for the ad SDK's MediaAdWrapper (not in the tree): a media ad holder that keeps the ad and its close listener.
package com.belrenor.media;

import com.belrenor.ads2.AdCloseListener;

public class MediaAdWrapper extends MediaAdHolder {
    public final Ad ad = new Ad();

    public static class Ad {
        public AdCloseListener closeListener;
    }
}
