// Stand-in for the Douyin open SDK's CommonAbility (not served): a request for one of Douyin's common abilities
// (type 9) and its answer (type 10).
package com.bytedance.sdk.open.aweme.commonability;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class CommonAbility {
    /** The API level a Douyin app needs for an ability; every ability here needs the first. */
    public static int supportApi(int commonType) {
        return 1;
    }

    public static class Request extends BaseReq {
        public int commonType;
        public int requireApi;
    }

    public static class Response extends BaseResp {
        @Override
        public int getType() {
            return 10;
        }
    }
}
