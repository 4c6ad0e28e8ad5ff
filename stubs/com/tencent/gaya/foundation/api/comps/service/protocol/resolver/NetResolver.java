// Stand-in for the Tencent map SDK's gaya NetResolver (not served): turns a service method's arguments into the
// request's and reads its response into the method's result.
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;

public interface NetResolver {
    /** The arguments at the indexes of the range (all of them for no range). */
    default Object[] performArgs(int[] range, Object[] args) {
        if (range == null || range.length == 0 || args == null) {
            return args;
        }
        Object[] picked = new Object[range.length];
        for (int i = 0; i < range.length; i++) {
            picked[i] = range[i] < args.length ? args[range[i]] : null;
        }
        return picked;
    }

    Object performResult(NetResponse response, SDKLog log);
}
