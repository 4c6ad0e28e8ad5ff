// Stand-in for the Tencent map SDK's gaya BizContainer (not served): an object that a business registers its context
// with.
package com.tencent.gaya.framework;

public interface BizContainer {
    void onContextRegistered(BizContext context);

    BizContext getBizContext();
}
