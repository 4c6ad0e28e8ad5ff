/* Stand-in for the Pangle (CSJ) SDK's location provider. */
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();
    double getLongitude();
}
