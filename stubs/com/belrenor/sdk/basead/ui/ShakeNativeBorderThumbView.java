// Stand-in for the ad SDK's ShakeNativeBorderThumbView (not in the tree): a plain shake prompt view for native ads.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.shake.ShakeFilter;
import com.belrenor.viewhandler.ShakeAdHolder;
import com.belrenor.visibility.VisibilityChecker;

public class ShakeNativeBorderThumbView extends BaseShakeView {
    public String imageUrl;
    public ShakeAdHolder holder;
    public VisibilityChecker visibilityChecker = new VisibilityChecker();
    public ShakeFilter shakeFilter;

    public ShakeNativeBorderThumbView(Context context) {
        super(context);
    }
}
