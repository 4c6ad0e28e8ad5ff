// Stand-in for the ad SDK's MraidMediaView (not in the tree): a plain holder of an MRAID media view's state.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;
import com.belrenor.viewhandler.MediaViewRef;

public class MraidMediaView extends FrameLayout {
    public AdItem adInfo;
    public AdSession adSession;
    public MediaViewRef mediaRef;
    public boolean loaded;
    public boolean attached;
    public boolean impressionReported;

    public MraidMediaView(Context context) {
        super(context);
    }
}
