// Stand-in for the Tencent map SDK's gaya CommonHeaderProcessor (not served): gives every request the device's user
// agent, as the SDK info component reports it.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.framework.SDKContext;

public class CommonHeaderProcessor implements RequestProcessor {
    private final SDKContext context;

    private CommonHeaderProcessor(SDKContext context) {
        this.context = context;
    }

    public static CommonHeaderProcessor create(SDKContext context) {
        return new CommonHeaderProcessor(context);
    }

    @Override
    public void onRequest(NetRequest request) {
        SDKInfo info = context.getComponent(SDKInfo.class);
        if (info != null && !request.getHeaders().containsKey("User-Agent")) {
            request.getBuilder().userAgent(info.getSystemUserAgent());
        }
    }
}
