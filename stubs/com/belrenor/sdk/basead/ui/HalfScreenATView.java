// Stand-in for the ad SDK's HalfScreenATView (not in the tree): a plain ad screen view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class HalfScreenATView extends BaseScreenATView {
    public HalfScreenATView(Context context) {
        super(context);
    }
}
