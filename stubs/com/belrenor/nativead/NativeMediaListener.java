// Stand-in for the ad SDK's NativeMediaListener (not in the tree): a media view reference that knows its native ad.
package com.belrenor.nativead;

import com.belrenor.viewhandler.MediaViewRef;

public class NativeMediaListener implements MediaViewRef {
    public OwnNativeAd nativeAd;
}
