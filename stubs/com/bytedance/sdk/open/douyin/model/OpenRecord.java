// Stand-in for the Douyin open SDK's OpenRecord (not served): the open-camera request (type 7) and its answer
// (type 8), read from Douyin's bundle.
package com.bytedance.sdk.open.douyin.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class OpenRecord {
    public static class Request extends BaseReq {
        public int requireApi;

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }
    }

    public static class Response extends BaseResp {
        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return 8;
        }
    }
}
