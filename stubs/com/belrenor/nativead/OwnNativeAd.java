// Stand-in for the ad SDK's OwnNativeAd (not in the tree): the SDK's own native ad; a click does nothing more here.
package com.belrenor.nativead;

import android.view.View;

import com.belrenor.admodel.AdItem;

public class OwnNativeAd extends BaseNativeAd {
    public AdItem adItem;
    public View adView;

    public void handleClick(View view, int type, int source, boolean direct) {
    }
}
