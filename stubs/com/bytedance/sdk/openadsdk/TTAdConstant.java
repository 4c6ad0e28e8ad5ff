/* Stand-in for the Pangle (CSJ) SDK's constants. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes { CUSTOMIZE_SCENES }
}
