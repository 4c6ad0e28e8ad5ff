// Stand-in for the ad SDK's TrackedAd (not in the tree): an ad whose actions the SDK tracks by its own tracking url and event request.
package com.belrenor.tracking;

import com.belrenor.admodel.AdItem;

public abstract class TrackedAd extends AdItem {
}
