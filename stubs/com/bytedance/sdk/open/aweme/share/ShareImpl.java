// Stand-in for the Douyin open SDK's ShareImpl (not served): there is no Douyin app here to share to.
package com.bytedance.sdk.open.aweme.share;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.open.aweme.commonbase.RequestContext;

public class ShareImpl {
    public ShareImpl(Context context, String clientKey) {
    }

    public boolean share(Activity activity, Share.Request request, RequestContext context) {
        return false;
    }
}
