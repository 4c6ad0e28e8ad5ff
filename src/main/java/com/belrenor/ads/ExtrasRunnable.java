/*
 * Renders the fullscreen ad through its renderer into the given container when run, passing the
 * ad's extras and visible flag.
 */
package com.belrenor.ads;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class ExtrasRunnable implements Runnable {
    public final FullscreenAd ad;
    public final ViewGroup container;

    public ExtrasRunnable(FullscreenAd fullscreenAd, ViewGroup viewGroup) {
        this.ad = fullscreenAd;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        Map map = this.ad.extras;
        // A missing extras map is replaced by an empty one, so the renderer always receives a map.
        // The ad's renderer must already be set.
        if (map == null) {
            map = new HashMap(2);
        }
        this.ad.renderer.render(this.container, map, this.ad.visible);
    }
}
