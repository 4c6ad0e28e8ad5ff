// Stand-in for the Tencent map SDK's gaya RegionHostProcessor (not served): sends a request to the host that the
// rules of its region name in place of the URL's host.
package com.tencent.gaya.foundation.internal;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

public class RegionHostProcessor implements RequestProcessor {
    private final Map<LocationRegion.RegionName, Map<String, String>> rules;

    public RegionHostProcessor(SDKContext context, Map<LocationRegion.RegionName, Map<String, String>> rules) {
        this.rules = rules;
    }

    @Override
    public void onRequest(NetRequest request) {
        if (rules == null) {
            return;
        }
        Map<String, String> hosts = rules.get(request.getLocationRegion().getName());
        Uri uri = Uri.parse(request.getUrl());
        String host = hosts != null && uri.getHost() != null ? hosts.get(uri.getHost()) : null;
        if (host != null) {
            request.getBuilder().url(uri.buildUpon().authority(host).build().toString());
        }
    }
}
