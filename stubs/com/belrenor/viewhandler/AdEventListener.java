// Stand-in for the ad SDK's AdEventListener (not in the tree): told of an ad view's events.
package com.belrenor.viewhandler;

public interface AdEventListener {
    void onEvent(int event);
}
