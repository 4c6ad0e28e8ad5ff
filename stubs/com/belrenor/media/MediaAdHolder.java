// Stand-in for the ad SDK's MediaAdHolder (not in the tree): the holder of a media ad.
package com.belrenor.media;

public class MediaAdHolder {
}
