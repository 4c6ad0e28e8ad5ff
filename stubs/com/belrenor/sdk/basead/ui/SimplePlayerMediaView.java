// Stand-in for the ad SDK's SimplePlayerMediaView (not in the tree): a plain video media view with its info and replay views.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;

public class SimplePlayerMediaView extends FrameLayout {
    public boolean infoShowing;
    public View infoView;
    public View replayView;
    public BasePlayerView.Controller playerController;

    public SimplePlayerMediaView(Context context) {
        super(context);
        infoView = new View(context);
        replayView = new View(context);
    }
}
