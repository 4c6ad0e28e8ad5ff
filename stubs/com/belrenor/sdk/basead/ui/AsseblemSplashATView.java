// Stand-in for the ad SDK's AsseblemSplashATView (not in the tree): a plain splash ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.session.AdSession;

public class AsseblemSplashATView extends BaseSdkSplashATView {
    public AdItem adInfo;
    public ImageView imageView;

    public AsseblemSplashATView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    public AsseblemSplashATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context, session, item, listener);
        adInfo = item;
        imageView = new ImageView(context);
        addView(imageView);
    }

    public void handlePanelEvent(int event, int detail) {
    }
}
