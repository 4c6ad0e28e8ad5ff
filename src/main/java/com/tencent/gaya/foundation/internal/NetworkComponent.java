/*
 * Network component registered through SDKCompRefer as the SDKNetwork implementation; it sends
 * every request through one NetUrlConnector adapter. On creation and on each biz context change,
 * applyOptions reads the secret token, force-HTTPS flag, processors, arguments, flow rules and
 * region host rules from the context's BizOptions into a NetConfig.Options object. newBuilder
 * hands that object, the adapter and the context to each request builder. doRequest skips the
 * options and passes the request straight to the adapter.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

@SDKCompRefer(
        interfaceCls = SDKNetwork.class,
        builderClasses = {NetProxyImpl.ProxyBuilder.class, NetFlowImpl.NetFlowBuilderImpl.class},
        optionsClasses = {NetConfigOptions.class}
)
public class NetworkComponent extends StatelessComponent implements SDKNetwork {

    // Fixed at construction and shared by doRequest and every builder.
    public final NetAdapter adapter;
    // Null until onCreated or onBizContextChange has run applyOptions; newBuilder called earlier
    // passes null.
    public NetConfig.Options options;
    public SDKContext context;

    public NetworkComponent() {
        this.adapter = new NetUrlConnector();
    }

    @Override
    public NetResponse doRequest(NetRequest request) {
        return adapter.doConnect(request);
    }

    @Override
    public NetRequest.Builder newBuilder() {
        return new ProcessingRequest.NetRequestBuilderImpl(adapter, options, context);
    }

    @Override
    public void onBizContextChange(SDKContext context) {
        super.onBizContextChange(context);
        applyOptions(context);
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        applyOptions(context);
    }

    // Must be called with a non-null context, because its options are read without a check.
    public final void applyOptions(SDKContext context) {
        this.context = context;
        BizOptions bizOptions = context.getOptions();
        String secretKey = bizOptions.getStringValue(NetConfig.Attribute.SECRET_TOKEN);
        boolean forceHttps = bizOptions.getBoolValue(NetConfig.Attribute.FORCE_HTTPS);
        HttpProcessor[] processors = bizOptions.getValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class);
        Bundle arguments = bizOptions.getValue(NetConfig.Attribute.ARGUMENTS, Bundle.class);
        // Null when no rules are configured, in which case none are added.
        Map<String, String> netFlowRules = bizOptions.getValue(NetConfig.Attribute.FLOW_RULES, Map.class);
        Map<LocationRegion.RegionName, Map<String, String>> regionHostRules =
                bizOptions.getValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class);
        NetConfig.Options options = NetConfig.Companion.newOptions()
                .secretKey(secretKey).forceHttps(forceHttps)
                .processors(processors)
                .arguments(arguments);
        if(netFlowRules != null) {
            for(Map.Entry<String, String> entry : netFlowRules.entrySet()) {
                options.addNetFlowRule(entry.getKey(), entry.getValue());
            }
        }
        if(regionHostRules != null) {
            for(Map.Entry<LocationRegion.RegionName, Map<String, String>> entry : regionHostRules.entrySet()) {
                LocationRegion.RegionName region = entry.getKey();
                // Entries with a null region are skipped.
                if(region != null) {
                    options.addRegionHostRule(region, entry.getValue());
                }
            }
        }
        // The first call stores this object; after that the field keeps the same reference and
        // only its data changes.
        if(this.options == null) {
            this.options = options;
        } else {
            /* On repeated calls (e.g. a biz context change) the new values are copied into the existing options. */
            this.options.data().copyFrom(options.data());
        }
    }
}
