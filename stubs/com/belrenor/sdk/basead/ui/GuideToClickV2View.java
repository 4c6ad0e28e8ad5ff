// Stand-in for the ad SDK's GuideToClickV2View (not in the tree): a plain click guide, as GuideToClickView.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class GuideToClickV2View extends GuideToClickView {
    public GuideToClickV2View(Context context) {
        super(context);
    }
}
