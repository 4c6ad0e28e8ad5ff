// Stand-in for the Tencent map SDK's gaya Trace (not served): the log component's trace pipeline.
package com.tencent.gaya.foundation.api.comps.tools.logger;

public interface Trace {
}
