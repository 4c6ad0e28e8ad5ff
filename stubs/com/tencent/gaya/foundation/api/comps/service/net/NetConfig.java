// Stand-in for the Tencent map SDK's gaya NetConfig (not served): the network settings and their options.
package com.tencent.gaya.foundation.api.comps.service.net;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.foundation.internal.NetConfigOptions;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

public interface NetConfig {

    enum Attribute implements KVMap.KVAttributes {
        SECRET_TOKEN, FORCE_HTTPS, PROCESSORS, ARGUMENTS, FLOW_RULES, NET_FLOW_LOG_ENABLE, REGION_HOST_RULES
    }

    interface Options extends IKVOptions {
        Options addNetFlowRule(String prefix, String alias);

        Options addRegionHostRule(LocationRegion.RegionName regionName, Map<String, String> hostRule);

        Options arguments(Bundle bundle);

        Options forceHttps(boolean enable);

        Options netFlowLog(boolean enable);

        Options processors(HttpProcessor... httpProcessors);

        Options secretKey(String secretKey);
    }

    final class Companion {
        private Companion() {
        }

        public static Options newOptions() {
            return new NetConfigOptions();
        }
    }
}
