/*
 * Declares the calls a client makes to the platform: a support check, then one method per feature
 * (authorization, common ability, share, share to contact, record). Each feature method takes a
 * request and an InvokeStrategy and returns a boolean. handleIntent passes an incoming Intent to
 * an IApiEventHandler.
 */
package com.bytedance.sdk.open.tt;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.commonability.CommonAbility;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public interface DouYinApi {
    /**
     * Asks about an API type against a minimum version under the given strategy.
     */
    boolean isSupported(int apiType, int minVersion, CommonConstants.InvokeStrategy strategy);

    boolean authorize(Authorization.Request request, CommonConstants.InvokeStrategy strategy);

    boolean commonAbility(CommonAbility.Request request, CommonConstants.InvokeStrategy strategy);

    boolean share(Share.Request request, CommonConstants.InvokeStrategy strategy);

    boolean contact(ShareToContact.Request request, CommonConstants.InvokeStrategy strategy);

    boolean record(OpenRecord.Request request, CommonConstants.InvokeStrategy strategy);

    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);
}
