/*
 * Turns a Bundle for command 5 or 6 into a ShareToContact request or response and passes it to the
 * event handler. It returns true only when that object passes checkArgs and has been delivered.
 * Null args or a null handler, any other command, and a failed check all return false without
 * calling the handler.
 */
package com.bytedance.sdk.open.tt;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.commonbase.extradata.OpenExtraUtils;
import com.bytedance.sdk.open.douyin.ShareToContact;

public class MiniAppDataHandler implements IDataHandler {

    @Override
    public boolean handle(int cmd, Bundle args, IApiEventHandler handler) {
        if (args == null || handler == null) {
            return false;
        }

        if (cmd == 5) { // 分享到联系人的请求处理
            BaseReq request = new ShareToContact.Request(args);
            if (request.checkArgs()) {
                handler.onReq(request);
                return true;
            }
        } else if (cmd == 6) { // 分享到联系人的响应处理
            BaseResp response = new ShareToContact.Response(args);
            // Extra data is processed before checkArgs, so it runs even for a response that then
            // fails validation and is not delivered.
            OpenExtraUtils.handleOpenExtraData(response);
            if (response.checkArgs()) {
                handler.onResp(response);
                return true;
            }
        }
        // Reached for unknown commands and for objects that failed checkArgs, so the caller can
        // try another handler or report failure.
        return false;
    }
}
