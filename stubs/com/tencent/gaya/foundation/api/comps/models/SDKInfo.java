// Stand-in for the Tencent map SDK's gaya SDKInfo (not served): the component that tells about the SDK, the app and the
// device, and the options it reads.
package com.tencent.gaya.foundation.api.comps.models;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.foundation.api.comps.models.info.InfoSDK;
import com.tencent.gaya.framework.Component;
import com.tencent.gaya.framework.annotation.SDKComp;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

@SDKComp
public interface SDKInfo extends Component, InfoSDK {
    boolean isPrivacyProtection();

    boolean isSupportDUID();

    String getSdkDUID();

    String getSdkDUID(boolean refresh);

    void setDuidCallback(Streams.Callback<String> callback);

    LocationRegion getLocationRegion();

    LocationRegion.LocationRegionChangedListener getLocationRegionChangedListener();

    String getAppName();

    String getAppPackage();

    String getAppVersion();

    float getDeviceDensity();

    String getDeviceModel();

    String getDeviceResolution();

    Bundle getExtra();

    String getPlatform();

    String getSdkVersion();

    String getSdkVersionCode();

    String getSdkVersionName();

    String getSdkFlavor();

    String getSdkBuildType();

    String getSdkRepoVersion();

    int getSystemGLEsVersion();

    AndroidSystem.NetworkType getSystemNetType();

    String getSystemUserAgent();

    int getSystemVersion();

    String getUserApiKey();

    String getUserApiKey2();

    String getUserAppID();

    String getUserAppID2();

    String getUserID();

    int[] getWindowDisplaySize();

    int getWindowHeight();

    int getWindowWidth();

    int getWindowPixels();

    interface Options extends IKVOptions {
        enum Attribute implements KVMap.KVAttributes {
            API_KEY, API_KEY2, APP_ID, APP_ID2, USE_ID, PLATFORM, REPO, EXTRA_DATA
        }
    }
}
