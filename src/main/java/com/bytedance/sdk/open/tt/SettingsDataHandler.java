/*
 * Turns a Bundle for command 7 or 8 into an OpenRecord request or response and passes it to the
 * event handler, with the same contract as the share-to-contact handler. It returns true only
 * after checkArgs passes and the handler is called. A null argument, any other command, or a
 * failed check returns false.
 */
package com.bytedance.sdk.open.tt;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.commonbase.extradata.OpenExtraUtils;
import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class SettingsDataHandler implements IDataHandler {
    @Override
    public boolean handle(int cmd, Bundle args, IApiEventHandler handler) {
        if (args == null || handler == null) {
            return false;
        }

        // Command 7 carries an OpenRecord request; command 8 carries its response.
        if (cmd == 7) {
            OpenRecord.Request request = new OpenRecord.Request(args);
            if (request.checkArgs()) {
                handler.onReq(request);
                return true;
            }
        } else if (cmd == 8) {
            BaseResp response = new OpenRecord.Response(args);
            // Extra data is handled before validation, so it runs even when checkArgs later
            // rejects the response.
            OpenExtraUtils.handleOpenExtraData(response);
            if (response.checkArgs()) {
                handler.onResp(response);
                return true;
            }
        }
        return false;
    }
}
