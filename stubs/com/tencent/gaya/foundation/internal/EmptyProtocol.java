// Stand-in for the Tencent map SDK's gaya EmptyProtocol (not served): the protocol in force when none could be loaded:
// only the services a business registers, with no config values.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.SDKContext;

public class EmptyProtocol extends ResourceProtocol {
    public EmptyProtocol(SDKContext context) {
        super(context);
    }
}
