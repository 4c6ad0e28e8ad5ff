// Stand-in for the ad SDK's EndCardView (not in the tree): a plain end card with its icon, image, background and action views.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdSettings;
import com.belrenor.viewhandler.AdEventListener;

public class EndCardView extends RelativeLayout {
    public AdSettings settings;
    public AdEventListener mListener;
    public ImageView iconView;
    public ImageView imageView;
    public ImageView backgroundView;
    public View contentView;
    public View actionView;
    public Bitmap backgroundBitmap;

    public EndCardView(Context context) {
        super(context);
        iconView = new ImageView(context);
        imageView = new ImageView(context);
        backgroundView = new ImageView(context);
        contentView = imageView;
        addView(backgroundView);
        addView(imageView);
        addView(iconView);
    }
}
