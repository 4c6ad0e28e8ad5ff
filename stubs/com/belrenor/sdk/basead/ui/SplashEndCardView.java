// Stand-in for the ad SDK's SplashEndCardView (not in the tree): a plain splash end card with its image and call-to-action views.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdSettings;
import com.belrenor.viewhandler.AdEventListener;

public class SplashEndCardView extends RelativeLayout {
    public AdSettings settings;
    public AdSettings setting;
    public int backConfig;
    public AdEventListener mListener;
    public ImageView imageView;
    public ImageView endImage;
    public View ctaLayout;

    public SplashEndCardView(Context context) {
        super(context);
        imageView = new ImageView(context);
        endImage = imageView;
        addView(imageView);
    }
}
