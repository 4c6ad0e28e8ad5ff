// Stand-in for the AnyThink (Taku) SDK's UnitGroupInfo (not served): the network an adapter's ad source belongs to.
package com.anythink.core.common.model;

public class UnitGroupInfo {
    private final int networkId;

    public UnitGroupInfo(int networkId) {
        this.networkId = networkId;
    }

    public int getNetworkId() {
        return networkId;
    }
}
