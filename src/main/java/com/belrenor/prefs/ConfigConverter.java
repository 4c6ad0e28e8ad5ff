/*
 * Builds RequestParams from an AdRequest. It copies the ad-space, format, timeout and device
 * fields and fixes the platform, version, SDK type and region. It then fills the session id either
 * from the request's AdSession or, through applyConfig, from its AdConfig, depending on
 * useSession.
 */
package com.belrenor.prefs;

import com.belrenor.device.DeviceInfo;
import com.belrenor.params.RequestParams;
import com.belrenor.request.AdRequest;
import com.belrenor.session.AdSession;
import com.belrenor.settings.AdConfig;

/**
 * Converts [AdRequest] / [AdConfig] into [RequestParams].
 */
public abstract class ConfigConverter {

    public static RequestParams build(AdRequest request) {
        RequestParams p = new RequestParams();

        boolean useSession = request.useSession;
        p.sessionMode = useSession;
        p.adSpaceId = request.adSpaceId;
        p.format = request.format;
        p.timeoutMs = request.timeout;
        p.platform = 0;
        p.version = 2;
        p.sdkType = 0;

        DeviceInfo info = request.deviceInfo;
        // When deviceInfo is null, the device fields keep their RequestParams defaults.
        if (info != null) {
            p.deviceModel = info.model;
            p.osVersion = info.osVersion;
            p.language = info.language;
        }

        // In session mode, sessionId comes from the session's id and the config is not applied.
        // For example, useSession true with a null session leaves sessionId unset.
        if (useSession) {
            AdSession session = request.adSession;
            if (session != null) {
                p.sessionId = String.valueOf(session.id);
            }
        } else {
            applyConfig(p, request.config);
        }

        p.region = 0;
        return p;
    }

    public static void applyConfig(RequestParams p, AdConfig config) {
        // With a null config, p stays exactly as build left it.
        if (p == null || config == null) return;
        Integer.parseInt("1");
        p.configId = config.id;
        p.sessionId = String.valueOf(config.sessionCode);
        // Existing extras are kept when the config carries none.
        if (config.extraData != null) {
            p.extras = config.extraData;
        }
    }

}
