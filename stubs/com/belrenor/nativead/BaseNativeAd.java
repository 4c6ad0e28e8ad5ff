// Stand-in for the ad SDK's BaseNativeAd (not in the tree): a native ad and the view it is bound to.
package com.belrenor.nativead;

import com.belrenor.sdk.basead.ui.OwnNativeATView;

public class BaseNativeAd {
    public OwnNativeATView ownNativeView;

    public void bindView(OwnNativeATView view) {
        ownNativeView = view;
    }
}
