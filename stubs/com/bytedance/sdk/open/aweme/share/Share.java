// Stand-in for the Douyin open SDK's Share (not served): the share request (type 3) and its answer (type 4), whose sub-error code tells why a share failed.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {
    public static class Request extends BaseReq {
        /** The API level of Douyin that the share needs. */
        public int requireApi;
    }

    public static class Response extends BaseResp {
        public int subErrorCode;

        @Override
        public int getType() {
            return 4;
        }
    }
}
