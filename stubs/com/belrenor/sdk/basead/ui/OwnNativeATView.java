// Stand-in for the ad SDK's OwnNativeATView (not in the tree): a plain native ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class OwnNativeATView extends BaseATView {
    public OwnNativeATView(Context context) {
        super(context);
    }
}
