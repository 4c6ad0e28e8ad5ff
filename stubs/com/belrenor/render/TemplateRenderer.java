// Stand-in for the ad SDK's TemplateRenderer (not in the tree): renders an own-offer ad as the static renderer does (ready once the ad's files are on the device; no ad views here).
package com.belrenor.render;

import com.belrenor.admodel.TemplateAdItem;
import com.belrenor.renderer.StaticRenderer;
import com.belrenor.session.AdSession;

public class TemplateRenderer extends StaticRenderer {
    public TemplateRenderer(TemplateAdItem ad, AdSession session) {
        super(null, ad, session, false);
    }
}
