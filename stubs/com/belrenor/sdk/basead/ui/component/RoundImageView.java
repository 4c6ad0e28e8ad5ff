// Stand-in for the ad SDK's RoundImageView (not in the tree): a plain image view.
package com.belrenor.sdk.basead.ui.component;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
