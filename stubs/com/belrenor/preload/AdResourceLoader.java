// Stand-in for the ad SDK's AdResourceLoader (not in the tree): loads an ad's resources and is told when each is ready or failed.
package com.belrenor.preload;

import com.belrenor.admodel.AdItem;
import com.belrenor.error.AdError2;
import com.belrenor.session.AdSession;

import java.util.HashSet;

public class AdResourceLoader {
    public final AdItem adItem;
    public final AdSession session;
    public final HashSet<Integer> ready = new HashSet<>();
    public AdError2 error;

    public AdResourceLoader(AdItem adItem, AdSession session) {
        this.adItem = adItem;
        this.session = session;
    }

    /** Resource kind 1 video, 2 video meta, 3 image size. */
    public synchronized void onResourceReady(int kind) {
        ready.add(kind);
    }

    public synchronized void onResourceFailed(AdError2 error) {
        this.error = error;
    }
}
