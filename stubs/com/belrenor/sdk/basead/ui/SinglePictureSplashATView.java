// Stand-in for the ad SDK's SinglePictureSplashATView (not in the tree): a plain splash ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class SinglePictureSplashATView extends BaseSdkSplashATView {
    public SinglePictureSplashATView(Context context) {
        super(context);
    }
}
