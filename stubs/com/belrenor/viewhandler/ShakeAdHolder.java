// Stand-in for the ad SDK's ShakeAdHolder (not in the tree): holds the shake prompt view of a native ad.
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.ShakeNativeBorderThumbView;

public class ShakeAdHolder {
    public ShakeNativeBorderThumbView thumbView;
}
