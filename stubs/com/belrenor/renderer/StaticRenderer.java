// Stand-in for the ad SDK's StaticRenderer (not in the tree): renders an own ad with its SDK views; it is ready once the ad's files are on the device, and with no ad views here it adds nothing to the container.
package com.belrenor.renderer;

import android.content.Context;
import android.view.ViewGroup;

import com.belrenor.admodel.AdItem;
import com.belrenor.preload.PreloadUtils;
import com.belrenor.render.AdRenderer;
import com.belrenor.session.AdSession;

import java.util.Map;

public class StaticRenderer implements AdRenderer {
    public final Context context;
    public final AdItem ad;
    public final AdSession session;
    public final boolean animated;

    public StaticRenderer(Context context, AdItem ad, AdSession session, boolean animated) {
        this.context = context;
        this.ad = ad;
        this.session = session;
        this.animated = animated;
    }

    @Override
    public boolean isAdReady() {
        return PreloadUtils.isReadyToShow(ad, session);
    }

    @Override
    public void render(ViewGroup container, Map extras, boolean visible) {
    }

    @Override
    public void destroy() {
    }
}
