// Stand-in for the ad SDK's ShakeNativeBorderThumbView (not in the tree): a plain shake prompt view for native ads.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class ShakeNativeBorderThumbView extends BaseShakeView {
    public String imageUrl;

    public ShakeNativeBorderThumbView(Context context) {
        super(context);
    }
}
