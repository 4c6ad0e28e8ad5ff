// Stand-in for the ad SDK's AdConfig (not in the tree): what a creative controller is attached with: its twist settings and the sink of its events.
package com.belrenor.creative;

import com.belrenor.admodel.AdSettings2;

public class AdConfig {
    public AdSettings2 twistSettings;

    public void dispatchEvent(int group, int event) {
    }
}
