// Stand-in for the Douyin open SDK's ShareToContactImpl (not served): there is no Douyin app here to share to.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.commonbase.RequestContext;

public class ShareToContactImpl {
    public ShareToContactImpl(String clientKey) {
    }

    public boolean shareToContact(Activity activity, ShareToContact.Request request, RequestContext context) {
        return false;
    }
}
