// Stand-in for the ad SDK's CallbackTracker (not in the tree): calls an ad's callback url, as a url tracker does.
package com.belrenor.callback;

import android.content.Context;

import com.belrenor.track.UrlTracker;

public class CallbackTracker {
    public static final CallbackTracker instance = new CallbackTracker();

    public void trackUrl(Context context, String url) {
        new UrlTracker(url).track(0, null);
    }
}
