// Stand-in for the ad SDK's ResultCallback2 (not in the tree): told whether an offer action succeeded.
package com.belrenor.callback;

public interface ResultCallback2 {
    void onResult(boolean success);
}
