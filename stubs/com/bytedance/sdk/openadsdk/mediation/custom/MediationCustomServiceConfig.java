/* Stand-in for the GroMore mediation's config of one custom-network slot. */
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String slotId;
    private final String customAdapterJson;

    public MediationCustomServiceConfig(String slotId) { this(slotId, null); }

    public MediationCustomServiceConfig(String slotId, String customAdapterJson) {
        this.slotId = slotId;
        this.customAdapterJson = customAdapterJson;
    }

    public String getADNNetworkSlotId() { return slotId; }

    /** The network's own settings for this slot, as JSON. */
    public String getCustomAdapterJson() { return customAdapterJson; }
}
