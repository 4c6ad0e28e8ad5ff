// Stand-in for the ad SDK's AsseblemCardSplashATView (not in the tree): a plain splash ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class AsseblemCardSplashATView extends BaseSdkSplashATView {
    public AsseblemCardSplashATView(Context context) {
        super(context);
    }
}
