// Stand-in for the Douyin open SDK's ShareToContact (not served): the share-to-contact request (type 5) and its
// answer (type 6), read from Douyin's bundle.
package com.bytedance.sdk.open.douyin;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class ShareToContact {
    public static class Request extends BaseReq {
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
            return 6;
        }
    }
}
