// Stand-in for the ad SDK's AdConfig (not in the tree): what a creative controller is attached with: its twist settings and the sink of its events.
package com.belrenor.creative;

import com.belrenor.admodel.AdSettings;

public class AdConfig {
    public AdSettings twistSettings;

    public void dispatchEvent(int group, int event) {
    }
}
