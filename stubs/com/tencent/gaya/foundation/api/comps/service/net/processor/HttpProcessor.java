// Stand-in for the Tencent map SDK's gaya HttpProcessor (not served): a step of a request's or response's processing.
package com.tencent.gaya.foundation.api.comps.service.net.processor;

public interface HttpProcessor {
}
