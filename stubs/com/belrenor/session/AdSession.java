// Stand-in for the ad SDK's AdSession (not in the tree).
package com.belrenor.session;

import com.belrenor.admodel.AdSettings2;

public class AdSession {
    public AdSettings2 appId;
}
