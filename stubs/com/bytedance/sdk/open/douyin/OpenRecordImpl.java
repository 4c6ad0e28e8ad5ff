// Stand-in for the Douyin open SDK's OpenRecordImpl (not served): there is no Douyin app here to record in.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.commonbase.RequestContext;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class OpenRecordImpl {
    public OpenRecordImpl(String clientKey) {
    }

    public boolean openRecord(Activity activity, OpenRecord.Request request, RequestContext context) {
        return false;
    }
}
