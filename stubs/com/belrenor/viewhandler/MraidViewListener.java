// Stand-in for the ad SDK's MraidViewListener (not in the tree): told of an MRAID view's load, click and close.
package com.belrenor.viewhandler;

public interface MraidViewListener {
    void onMraidClick(String source);

    void onLoaded();

    void onLoadFailed();

    void onClosed();
}
