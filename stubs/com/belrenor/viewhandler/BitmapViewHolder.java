// Stand-in for the ad SDK's BitmapViewHolder (not in the tree): an image view and the view whose size it takes.
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.WrapRoundImageView;

public class BitmapViewHolder {
    public WrapRoundImageView bitmapView;
    public View sizeView;
}
