/*
 * Base for components that cache the SDKContext and its Android Context whenever they are created
 * or rebound, then notify subclasses through overridable hooks.
 */
package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.framework.LifecycleComponent;

/**
 * 无状态的组件。<br>
 * 持有SDKContext及其应用上下文，以便与其他组件交互。
 */
public abstract class StatelessComponent extends LifecycleComponent {

    public Context mContext;

    public SDKContext mSDKContext;

    public StatelessComponent() {
    }

    @Override
    public final void onCreate(BizContext bizContext) {
        super.onCreate(bizContext);

        // Contexts that are not an SDKContext leave both fields unchanged and skip onCreated.
        if (bizContext instanceof SDKContext) {
            mSDKContext = (SDKContext) bizContext;
            mContext = mSDKContext.getContext();
            onCreated(mSDKContext);
        }
    }

    /**
     * 拿到SDKContext，创建完SDKContext后调用
     *
     * @param context
     *         SDKContext
     */
    public void onCreated(SDKContext context) {
    }

    @Override
    public final void onBizContextChange(BizContext bizContext) {
        super.onBizContextChange(bizContext);

        if (bizContext instanceof SDKContext) {
            mSDKContext = (SDKContext) bizContext;
            mContext = mSDKContext.getContext();
            // Overload resolution picks the SDKContext overload here because mSDKContext is
            // statically an SDKContext, so this call does not recurse into the final method.
            onBizContextChange(mSDKContext);
        }
    }

    public void onBizContextChange(SDKContext context) {
    }

}
