// Stand-in for the ad SDK's ViewCallback (not in the tree): told of an ad view's events.
package com.belrenor.viewhandler;

public interface ViewCallback {
}
