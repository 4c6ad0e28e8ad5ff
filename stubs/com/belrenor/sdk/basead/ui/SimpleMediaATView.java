// Stand-in for the ad SDK's SimpleMediaATView (not in the tree): a plain media ad view showing one image over a background image.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

public class SimpleMediaATView extends MediaATView {
    public ImageView backgroundView;

    public SimpleMediaATView(Context context) {
        super(context);
        backgroundView = new ImageView(context);
        addView(backgroundView, 0);
    }
}
