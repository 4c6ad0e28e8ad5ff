// Stand-in for the ad SDK's ExpressRenderer (not in the tree): renders an ad through the express SDK's component: ready when the component is, and its banner view goes into the container.
package com.belrenor.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belrenor.admodel.AdItem;
import com.belrenor.render.AdRenderer;
import com.belrenor.sdk.api.business.express.IExpressComponent;
import com.belrenor.session.AdSession;

import java.util.Map;

public class ExpressRenderer implements AdRenderer {
    public final Context context;
    public final AdItem ad;
    public final AdSession session;
    public final IExpressComponent component;
    public final boolean animated;

    public ExpressRenderer(Context context, AdItem ad, AdSession session, IExpressComponent component, boolean animated) {
        this.context = context;
        this.ad = ad;
        this.session = session;
        this.component = component;
        this.animated = animated;
    }

    @Override
    public boolean isAdReady() {
        return component.isReady();
    }

    @Override
    public void render(ViewGroup container, Map extras, boolean visible) {
        View view = component.getBannerView();
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
    }

    @Override
    public void destroy() {
        component.destroy();
    }
}
