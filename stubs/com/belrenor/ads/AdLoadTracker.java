// Stand-in for the ad SDK's AdLoadTracker (not in the tree): what the SDK tracks of one load; the loader hands it on.
package com.belrenor.ads;

public class AdLoadTracker {
}
