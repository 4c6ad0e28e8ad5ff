// Stand-in for the Douyin open SDK's CommonConstants (not served): which Douyin apps a call may go to.
package com.bytedance.sdk.open.aweme;

public final class CommonConstants {
    private CommonConstants() {
    }

    public enum InvokeStrategy {
        AUTO, DOUYIN_ONLY, LITE_ONLY, HOTSOON_ONLY, DOUYIN_AND_LITE, DOUYIN_AND_HOTSOON, LITE_AND_HOTSOON,
        SEARCH_ONLY, SELECT_ONLY, MAYA_ONLY
    }
}
