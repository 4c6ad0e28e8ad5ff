// Stand-in for the Tencent map SDK's gaya NetFlow (not served): rules for rewriting request attributes, and whether
// to log them.
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.foundation.internal.NetFlowImpl;

import java.util.Map;

public interface NetFlow {
    Map<String, String> getNetFlowRuleMap();

    boolean isEnableLogPrint();

    interface Builder {
        NetFlow build();

        Builder addRule(String attribute, String newValue);

        Builder enableLogPrint(boolean enable);
    }

    final class Companion {
        private Companion() {
        }

        public static Builder newBuilder() {
            return new NetFlowImpl.NetFlowBuilderImpl();
        }
    }
}
