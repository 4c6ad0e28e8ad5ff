/*
 * Holds flow rules as a string map plus a log-print flag, gathered through NetFlowBuilderImpl.
 * build() wraps the builder itself rather than copying it, so rules added to the builder
 * afterwards show up in every NetFlow it built.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;

import java.util.HashMap;
import java.util.Map;

public class NetFlowImpl implements NetFlow {
  public final NetFlowBuilderImpl builder;

  public NetFlowImpl(NetFlowBuilderImpl builder) {
    this.builder = builder;
  }

  @Override
  public Map<String, String> getNetFlowRuleMap() {
    // A null builder yields a new empty map. A builder on which addRule was never called yields
    // null, because its map is only created by the first rule.
    return builder != null ? NetFlowBuilderImpl.getRuleMap(builder) : new HashMap<String, String>();
  }

  @Override
  public boolean isEnableLogPrint() {
    return builder != null ? NetFlowBuilderImpl.isLogPrintEnabled(builder) : false;
  }

  public static class NetFlowBuilderImpl implements NetFlow.Builder {
    public Map<String, String> ruleMap;
    public boolean enableLogPrint;

    @Override
    public NetFlow build() {
      return new NetFlowImpl(this);
    }

    public static boolean isLogPrintEnabled(NetFlowBuilderImpl builder) {
      return builder.enableLogPrint;
    }

    public static Map getRuleMap(NetFlowBuilderImpl builder) {
      return builder.ruleMap;
    }

    @Override
    public Builder addRule(String attribute, String newValue) {
      // The map is created on the first rule; a repeated attribute replaces the earlier value.
      if (ruleMap == null) {
        ruleMap = new HashMap<>();
      }
      ruleMap.put(attribute, newValue);
      return this;
    }

    @Override
    public Builder enableLogPrint(boolean enable) {
      this.enableLogPrint = enable;
      return this;
    }
  }
}
