// Stand-in for the ad SDK's NativeAdImpl (not in the tree): the own-offer native ad handed to the developer.
package com.belrenor.offer;

public class NativeAdImpl {
}
