// Stand-in for the ad SDK's SinglePictureBottomSlideSplashATView (not in the tree): a plain splash ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.session.AdSession;

public class SinglePictureBottomSlideSplashATView extends BaseSdkSplashATView {
    public SinglePictureBottomSlideSplashATView(Context context) {
        super(context);
    }

    public SinglePictureBottomSlideSplashATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context, session, item, listener);
    }
}
