// Stand-in for the ad SDK's FullScreenAdHolder (not in the tree): what a creative controller of a full-screen ad is attached with: its view.
package com.belrenor.viewhandler;

import com.belrenor.creative.AdConfig;
import com.belrenor.sdk.basead.ui.FullScreenATView;

public class FullScreenAdHolder extends AdConfig {
    public FullScreenATView adView;
}
