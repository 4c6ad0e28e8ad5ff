// Stand-in for the ad SDK's SimpleGuideToClickView (not in the tree): a plain click guide, as GuideToClickView.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class SimpleGuideToClickView extends GuideToClickView {
    public SimpleGuideToClickView(Context context) {
        super(context);
    }
}
