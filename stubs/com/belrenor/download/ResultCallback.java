// Stand-in for the ad SDK's ResultCallback (not in the tree): hands back the result of a download query.
package com.belrenor.download;

public interface ResultCallback {
    void onCallback(Object result);
}
