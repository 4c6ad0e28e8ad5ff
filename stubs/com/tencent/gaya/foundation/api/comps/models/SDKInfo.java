// Stand-in for the Tencent map SDK's gaya SDKInfo (not served): the component that tells about the SDK and the device.
package com.tencent.gaya.foundation.api.comps.models;

import com.tencent.gaya.foundation.api.comps.models.info.InfoSDK;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

@SDKComp
public interface SDKInfo extends Component, InfoSDK {
    boolean isPrivacyProtection();

    String getSdkDUID();

    LocationRegion getLocationRegion();

    String getSystemUserAgent();

    String getSdkVersion();

    String getSdkVersionCode();

    String getSdkFlavor();

    String getSdkBuildType();

    interface Options extends IKVOptions {
    }
}
