/* Stand-in for the Pangle (CSJ) SDK's load type of a request. */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
