// Stand-in for the ad SDK's AdEnvironment (not in the tree): what an ad is created in: its placement.
package com.belrenor.environment;

import com.belrenor.placement.Placement;

public class AdEnvironment {
    public Placement placement;
}
