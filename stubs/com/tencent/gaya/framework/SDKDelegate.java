// Stand-in for the Tencent map SDK's gaya SDKDelegate (not served): the container of one business's components.
package com.tencent.gaya.framework;

import com.tencent.gaya.foundation.internal.LifecycleDispatcher;

public abstract class SDKDelegate {
    public abstract BizOptions getBizOptions();

    public abstract LifecycleDispatcher getLifecycle();

    public abstract <Comp extends Component> Comp getComponent(Class<Comp> componentClass);

    public abstract void registerBiz(BizContainer bizContainer);

    public abstract void registerComponent(Class<? extends Component> componentClass, LifecycleComponent component);

    public abstract void unregisterComponent(LifecycleComponent component);
}
