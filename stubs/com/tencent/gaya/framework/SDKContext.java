// Stand-in for the Tencent map SDK's gaya SDKContext (not served): the context of one business: its id, the app's
// context, its options, and its components through the business's delegate.
package com.tencent.gaya.framework;

import android.content.Context;

public class SDKContext implements BizContext {
    private final Context context;
    private final int bizId;
    private final SDKDelegate delegate;

    public SDKContext(Context context, int bizId, SDKDelegate delegate) {
        this.context = context;
        this.bizId = bizId;
        this.delegate = delegate;
    }

    @Override
    public int getBizId() {
        return bizId;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public BizOptions getOptions() {
        return delegate.getBizOptions();
    }

    @Override
    public <C extends Component> C getComponent(Class<C> component) {
        return delegate.getComponent(component);
    }
}
