// Stand-in for the ad SDK's BaseBannerATView (not in the tree): a plain banner ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class BaseBannerATView extends BaseATView {
    public BaseBannerATView(Context context) {
        super(context);
    }

    public void handleClick(int type, int source) {
    }
}
