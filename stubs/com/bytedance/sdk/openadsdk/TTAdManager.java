/* Stand-in for the Pangle (CSJ) SDK's ad manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
