// Stand-in for the Tencent map SDK's gaya BizFactory (not served): the factory of one business, which hands out its
// delegate.
package com.tencent.gaya.framework;

public interface BizFactory {
    SDKDelegate getDelegate();
}
