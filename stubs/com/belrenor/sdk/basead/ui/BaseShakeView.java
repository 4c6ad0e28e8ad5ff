// Stand-in for the ad SDK's BaseShakeView (not in the tree): a plain view of the shake prompt with its two icons.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BaseShakeView extends FrameLayout {
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public Bitmap iconBitmap;
    public String iconUrl;
    public int repeatCount;

    public BaseShakeView(Context context) {
        super(context);
    }
}
