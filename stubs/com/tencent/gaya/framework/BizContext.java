// Stand-in for the Tencent map SDK's gaya BizContext (not served): what a business container hands its members.
package com.tencent.gaya.framework;

import android.content.Context;

public interface BizContext {
    int getBizId();

    Context getContext();

    BizOptions getOptions();

    <C extends Component> C getComponent(Class<C> component);
}
