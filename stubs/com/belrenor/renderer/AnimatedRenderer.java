// Stand-in for the ad SDK's AnimatedRenderer (not in the tree): the animated form of the static renderer; no animation runs here.
package com.belrenor.renderer;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;

public class AnimatedRenderer extends StaticRenderer {
    public AnimatedRenderer(Context context, AdItem ad, AdSession session, boolean animated) {
        super(context, ad, session, animated);
    }
}
