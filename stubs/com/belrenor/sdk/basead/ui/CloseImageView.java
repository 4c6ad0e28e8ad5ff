// Stand-in for the ad SDK's CloseImageView (not in the tree): a plain close-button image whose touch area is hitRect scaled by scale.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;

public class CloseImageView extends ImageView {
    public Rect hitRect;
    public float scale = 1f;

    public CloseImageView(Context context) {
        super(context);
    }
}
