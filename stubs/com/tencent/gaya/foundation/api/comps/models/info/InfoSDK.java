// Stand-in for the Tencent map SDK's gaya InfoSDK (not served): the SDK's key and the id it gives the device.
package com.tencent.gaya.foundation.api.comps.models.info;

public interface InfoSDK {
    String getSdkApiKey();

    String getSdkSUID();
}
