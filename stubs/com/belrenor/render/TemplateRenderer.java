// Stand-in for the ad SDK's TemplateRenderer (not in the tree): renders an own-offer ad; it is ready once the ad's files are on the device, and with no ad views here it adds nothing to the container.
package com.belrenor.render;

import android.view.ViewGroup;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.preload.PreloadUtils;
import com.belrenor.session.AdSession;

import java.util.Map;

public class TemplateRenderer implements AdRenderer {
    public final TemplateAdItem ad;
    public final AdSession session;

    public TemplateRenderer(TemplateAdItem ad, AdSession session) {
        this.ad = ad;
        this.session = session;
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
