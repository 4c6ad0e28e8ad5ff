/* Stand-in for the GroMore mediation's price info of a shown ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();
    String getCustomSdkName();
    int getRitType();
    String getSlotId();
    String getEcpm();
    String getSegmentId();
    String getAbTestId();
    String getChannel();
    String getSubChannel();
    String getScenarioId();
}
