// Stand-in for the ad SDK's ClickCallback (not in the tree): what an offer click hands the offer handler: the app context and the ad.
package com.belrenor.lifecycle;

import android.content.Context;

import com.belrenor.admodel.AdItem;

public class ClickCallback {
    public final Context context;
    public final AdItem ad;

    public ClickCallback(Context context, AdItem ad) {
        this.context = context;
        this.ad = ad;
    }
}
