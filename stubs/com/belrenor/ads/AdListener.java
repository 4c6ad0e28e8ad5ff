// Stand-in for the ad SDK's AdListener (not in the tree): the listener an ad is given; nothing here calls it.
package com.belrenor.ads;

public interface AdListener {
}
