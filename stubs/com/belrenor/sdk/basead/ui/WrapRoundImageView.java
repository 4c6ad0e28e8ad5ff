// Stand-in for the ad SDK's WrapRoundImageView (not in the tree): a plain image view that fits its bitmap to a given size.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

public class WrapRoundImageView extends ImageView {
    public WrapRoundImageView(Context context) {
        super(context);
    }

    public void setBitmapAndResize(Bitmap bitmap, int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
        setImageBitmap(bitmap);
    }
}
