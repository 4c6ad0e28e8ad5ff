/* Stand-in for the GroMore mediation's config of one custom-network slot. */
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String slotId;

    public MediationCustomServiceConfig(String slotId) { this.slotId = slotId; }

    public String getADNNetworkSlotId() { return slotId; }
}
