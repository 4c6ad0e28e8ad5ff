/*
 * Collects network configuration as typed entries in a KVMap.KeyValues store, with HTTPS forced on
 * by default. Each builder method writes its attribute and returns this for chaining. Flow rules
 * and region host rules build up in maps that are stored as the attribute values, so later
 * additions extend earlier ones.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.HashMap;
import java.util.Map;

public class NetConfigOptions implements NetConfig.Options {
    private final KVMap.KeyValues values = new KVMap.KeyValues();
    private final Map<String, String> netFlowRules = new HashMap<>();
    private final HashMap<LocationRegion.RegionName, Map<String, String>> regionHostRules = new HashMap<>();

    {
        // Default set at construction; forceHttps(false) replaces it.
        values.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, true);
    }

    @Override
    public NetConfig.Options addNetFlowRule(String prefix, String alias) {
        netFlowRules.put(prefix, alias);
        // The same map is stored again each time, so the entry holds every rule added; a repeated
        // prefix replaces its alias.
        values.addValue(NetConfig.Attribute.FLOW_RULES, Map.class, netFlowRules);
        return this;
    }

    @Override
    public NetConfig.Options addRegionHostRule(LocationRegion.RegionName regionName, Map<String, String> hostRule) {
        // Rules for one region are merged, and later host mappings override earlier ones with the
        // same key.
        Map<String, String> hostRules = regionHostRules.get(regionName);
        if (hostRules == null) {
            hostRules = new HashMap<>();
            regionHostRules.put(regionName, hostRules);
        }
        hostRules.putAll(hostRule);
        values.addValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class, regionHostRules);
        return this;
    }

    @Override
    public NetConfig.Options arguments(Bundle bundle) {
        // A null bundle leaves any earlier arguments in place.
        if (bundle != null) {
            values.addValue(NetConfig.Attribute.ARGUMENTS, Bundle.class, bundle);
        }
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }

    @Override
    public NetConfig.Options forceHttps(boolean enable) {
        values.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, enable);
        return this;
    }

    @Override
    public NetConfig.Options netFlowLog(boolean enable) {
        values.addValue(NetConfig.Attribute.NET_FLOW_LOG_ENABLE, boolean.class, enable);
        return this;
    }

    @Override
    public NetConfig.Options processors(HttpProcessor... httpProcessors) {
        values.addValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class, httpProcessors);
        return this;
    }

    @Override
    public NetConfig.Options secretKey(String secretKey) {
        values.addValue(NetConfig.Attribute.SECRET_TOKEN, String.class, secretKey);
        return this;
    }
}
