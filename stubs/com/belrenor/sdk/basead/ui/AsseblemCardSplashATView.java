// Stand-in for the ad SDK's AsseblemCardSplashATView (not in the tree): a plain splash ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.session.AdSession;

public class AsseblemCardSplashATView extends BaseSdkSplashATView {
    public AsseblemCardSplashATView(Context context) {
        super(context);
    }

    public AsseblemCardSplashATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
