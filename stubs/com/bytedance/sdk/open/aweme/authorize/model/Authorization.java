// Stand-in for the Douyin open SDK's Authorization (not served): the authorisation request (type 1) and its
// answer (type 2) carrying the auth code.
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static class Request extends BaseReq {
        public String state;
        public String scope;
        /** Whether Douyin Lite may answer too. */
        public boolean isSupportLite;

        /** Writes the request's fields into the bundle, by name. */
        public void toBundle(Bundle bundle) {
            bundle.putString("caller_local_entry", callerLocalEntry);
            bundle.putString("state", state);
            bundle.putString("scope", scope);
        }
    }

    public static class Response extends BaseResp {
        public String state;
        public String authCode;
        public String grantedPermissions;

        @Override
        public int getType() {
            return 2;
        }
    }
}
