// Stand-in for the ad SDK's MediaATView (not in the tree): a plain media ad view showing one image.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belrenor.admodel.AdItem;

public class MediaATView extends BaseMediaATView {
    public AdItem adInfo;
    public ImageView imageView;
    public Bitmap imageBitmap;

    public MediaATView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    public void applyImage(Bitmap bitmap) {
    }
}
