// Stand-in for the ad SDK's AdRequest (not in the tree): one ad load request as it passes the SDK's request interceptors.
package com.belrenor.request;

import android.content.Context;

import com.belrenor.device.DeviceInfo;
import com.belrenor.error.SdkError;
import com.belrenor.placement.AdConfig;
import com.belrenor.session.AdSession;

public class AdRequest {
    public Context context;
    public String placementId;
    public String requestId;
    public String adSpaceId;
    public int format;
    public int timeout;
    public boolean useSession;
    public boolean started;
    public boolean fromMediation;
    public AdSession adSession;
    public com.belrenor.settings.AdConfig config;
    public DeviceInfo deviceInfo;
    public DeviceInfo timing;
    public AdConfig placementStrategy;
    public Runnable timeoutTask;
    public SdkError error;

    public void setError(SdkError error) {
        this.error = error;
    }
}
