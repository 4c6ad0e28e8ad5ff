// Stand-in for the ad SDK's ListCallback (not in the tree): hands back the download tasks a query found.
package com.belrenor.callback;

import com.belrenor.admodel.AdUnitBase;

import java.util.ArrayList;

public interface ListCallback {
    void onCallback(ArrayList<AdUnitBase> list);
}
