// Stand-in for the ad SDK's ReadyCallback (not in the tree): told when a thing is ready.
package com.belrenor.callback;

public interface ReadyCallback {
    void onReady();
}
