/*
 * Business object that, on construction, initializes the base SDK when a context is given, then
 * the business described by the builder, and finally registers itself with that business's
 * delegate to receive its BizContext.
 */
package com.tencent.gaya.framework;

import android.content.Context;

public class SDKBizObject implements BizContainer {

    public BizContext mBizContext;

    public SDKBizObject(Context context, SDKOptions.BizOptionsBuilder builder) {
        this(context, null, builder);
    }

    public SDKBizObject(Context context, SDKOptions.GlobalOptions global, SDKOptions.BizOptionsBuilder builder) {
        if (context != null) {
            OpenSDK.init(context, global);
        }

        OpenSDK.initBiz(context, builder);

        // builder must be non-null here. The delegate may be the base one when no factory exists
        // for this ID.
        SDKDelegate delegate = OpenSDK.getBizDelegate(builder.bizId);
        delegate.registerBiz(this);
    }

    @Override
    public final void onContextRegistered(BizContext context) {
        mBizContext = context;
    }

    @Override
    public final BizContext getBizContext() {
        return mBizContext;
    }

}
