/* Stand-in for the AnyThink (Taku) SDK's ad info: the network that filled an ad. */
package com.anythink.core.api;

public class ATAdInfo {
    public String getNetworkName() { return ""; }
    public int getNetworkFirmId() { return 0; }
    public String getNetworkPlacementId() { return ""; }
    public double getEcpm() { return 0; }
    public String getCurrency() { return ""; }
}
