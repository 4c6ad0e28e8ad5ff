/* Stand-in for the Kuaishou ads SDK's bidding-loss report: the winner's price, name and type. */
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public String adnName;
    public int adnType;
}
