// Stand-in for the ad SDK's BaseMediaATView (not in the tree): a plain media ad view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.media.MediaAdHolder;

public class BaseMediaATView extends BaseATView {
    public MediaAdHolder mediaHolder;

    public BaseMediaATView(Context context) {
        super(context);
    }
}
