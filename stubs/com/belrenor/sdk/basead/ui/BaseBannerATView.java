// Stand-in for the ad SDK's BaseBannerATView (not in the tree): a plain banner ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.admodel.AdItem;
import com.belrenor.ads2.AdCloseListener;
import com.belrenor.session.AdSession;

public class BaseBannerATView extends BaseATView {
    public AdSession adPlacement;
    public AdCloseListener listener;

    public BaseBannerATView(Context context) {
        super(context);
    }

    public BaseBannerATView(Context context, AdSession session, AdItem item, AdCloseListener listener) {
        super(context);
        this.adPlacement = session;
        this.listener = listener;
    }

    public void destroy() {
        removeAllViews();
    }

    public void handleClick(int type, int source) {
    }
}
