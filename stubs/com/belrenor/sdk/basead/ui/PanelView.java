// Stand-in for the ad SDK's PanelView (not in the tree): a plain panel of an ad screen with its confirm, image and shake views.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.admodel.AdSettings;
import com.belrenor.viewhandler.PanelActionListener;

public class PanelView extends RelativeLayout {
    public AdSettings settings;
    public PanelActionListener actionListener;
    public PanelActionListener panelListener;
    public View confirmView;
    public ImageView imageView;
    public BaseShakeView shakeView;

    public PanelView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
    }
}
