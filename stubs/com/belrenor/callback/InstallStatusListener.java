// Stand-in for the ad SDK's InstallStatusListener (not in the tree): told of the install status of an ad's app.
package com.belrenor.callback;

import com.belrenor.admodel.AdItem;

public abstract class InstallStatusListener {
    public final AdItem item;

    public InstallStatusListener(AdItem item) {
        this.item = item;
    }

    public abstract void onStatusChanged(int statusCode, String status);
}
