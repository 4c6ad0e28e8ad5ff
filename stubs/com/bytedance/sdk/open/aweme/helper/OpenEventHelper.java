// Stand-in for the Douyin open SDK's OpenEventHelper (not served): records that the app called an API of the SDK.
package com.bytedance.sdk.open.aweme.helper;

import com.bytedance.sdk.open.aweme.commonbase.OpenEvent;

public final class OpenEventHelper {
    private OpenEventHelper() {
    }

    public static void mobApiInvoke(String apiName) {
        new OpenEvent.Builder("open_api_invoke").kv("api_name", apiName).build().flush();
    }
}
