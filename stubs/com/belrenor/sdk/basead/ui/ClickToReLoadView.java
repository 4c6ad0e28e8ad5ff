// Stand-in for the ad SDK's ClickToReLoadView (not in the tree): a plain view that hands a click to its reload listener.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.belrenor.viewhandler.ReloadListener;

public class ClickToReLoadView extends FrameLayout {
    public ReloadListener reloadListener;

    public ClickToReLoadView(Context context) {
        super(context);
    }
}
