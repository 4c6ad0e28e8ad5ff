// Stand-in for the Douyin open SDK's BaseReq (not served): a request the app sends to Douyin.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.commonbase.extradata.OpenExtraData;

public abstract class BaseReq {
    /** The call's timeline points, when the request carries them. */
    public OpenExtraData openExtraData;
    /** The app's activity that Douyin answers to. */
    public String callerLocalEntry;

    /** Reads the caller's entry from the bundle the request came in. */
    public void fromBundle(Bundle bundle) {
        callerLocalEntry = bundle.getString("caller_local_entry");
    }

    /** A request needs no field beyond these. */
    public boolean checkArgs() {
        return true;
    }
}
