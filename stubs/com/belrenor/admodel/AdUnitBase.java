// Stand-in for the ad SDK's AdUnitBase (not in the tree): an ad unit: the fields of an ad item that the SDK's load, show and download code reads.
package com.belrenor.admodel;

import java.util.ArrayList;

public abstract class AdUnitBase extends AdItem {
    public int linkType;
    public int interactive;
    public String sdkTag = "";
    public int unitOrder;
    public String outputMode = "";
    public String sessionTag;
    public AdResources resources;
    public int gateMode;

    public String getUniqueId() {
        return adId;
    }

    @Override
    public int getLayoutType() {
        return 0;
    }

    @Override
    public ArrayList buildFallbackItems(AdSettings settings) {
        return new ArrayList();
    }

    @Override
    public ArrayList buildItems(AdSettings settings, boolean rendered) {
        return new ArrayList();
    }

    @Override
    public String getItemTypeName() {
        return getClass().getSimpleName();
    }
}
