// Stand-in for the Douyin open SDK's BaseReq (not served): a request the app sends to Douyin.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    /** The app's activity that Douyin answers to. */
    public String callerLocalEntry;
}
