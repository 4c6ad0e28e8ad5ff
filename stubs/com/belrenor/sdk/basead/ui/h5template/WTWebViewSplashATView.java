// Stand-in for the ad SDK's WTWebViewSplashATView (not in the tree): a plain splash view of an h5 template.
package com.belrenor.sdk.basead.ui.h5template;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.sdk.basead.ui.BaseSplashATView;
import com.belrenor.session.AdSession;

public class WTWebViewSplashATView extends BaseSplashATView {
    public WTWebViewSplashATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
