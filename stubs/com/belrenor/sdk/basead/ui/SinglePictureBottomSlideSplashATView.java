// Stand-in for the ad SDK's SinglePictureBottomSlideSplashATView (not in the tree): a plain splash ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class SinglePictureBottomSlideSplashATView extends BaseSdkSplashATView {
    public SinglePictureBottomSlideSplashATView(Context context) {
        super(context);
    }
}
