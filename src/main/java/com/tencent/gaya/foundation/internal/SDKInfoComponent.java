/*
 * Serves the SDKInfo interface by passing device, app and SDK queries to a DeviceInfoProvider and
 * by reading user-supplied identity values from the context's options. The provider is built in
 * onCreated, so any getter that reads deviceInfo throws a NullPointerException if called earlier.
 * Several option-backed getters fall back to provider values when the option is unset, and the
 * DUID and SUID getters return MD5 hashes. The current location region is kept in a field that is
 * updated through the listener handed out by getLocationRegionChangedListener.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.lang.ref.WeakReference;

@SDKCompRefer(interfaceCls = SDKInfo.class, optionsClasses = {SDKInfoOptions.class})
public class SDKInfoComponent extends StatelessComponent implements SDKInfo {

    // Null until onCreated; every device, app and window getter delegates to it.
    public DeviceInfoProvider deviceInfo;

    // Null until the listener first reports a region change.
    public LocationRegion locationRegion;

    // Only records the new region and logs the transition; the field changes only if this
    // instance, obtained through getLocationRegionChangedListener, is registered where region
    // changes are raised.
    public final LocationRegion.LocationRegionChangedListener locationRegionChangedListener = new LocationRegion.LocationRegionChangedListener() {
        @Override
        public void onLocationRegionChanged(LocationRegion previousRegion, LocationRegion currentRegion) {
            SDKInfoComponent.this.mSDKContext.getComponent(SDKLog.class).i(LogTags.LOCATOR, "onLocationRegionChanged prev:" + previousRegion + " current:" + currentRegion);
            SDKInfoComponent.this.locationRegion = currentRegion;
        }
    };

    @Override
    public void setDuidCallback(final Streams.Callback<String> callback) {
        // A null callback is ignored and no DUID request is made.
        if (callback != null) {
            // Held weakly so the provider does not keep the caller's callback alive.
            final WeakReference weakReference = new WeakReference(callback);
            this.deviceInfo.requestDuid(str -> {
                Streams.Callback referencedCallback = (Streams.Callback) weakReference.get();
                // If the caller's callback was collected before the provider answered, the result
                // is dropped; otherwise it receives the MD5 of the raw DUID, the same form
                // getSdkDUID returns.
                if (referencedCallback != null) {
                    referencedCallback.callback(MD5Tool.md5(str));
                }
            });
        }
    }

    @Override
    public String getSdkDUID() {
        // Uses the provider's DUID without asking for a refresh.
        return getSdkDUID(false);
    }

    @Override
    public String getAppName() {
        return this.deviceInfo.getAppName();
    }

    @Override
    public String getAppPackage() {
        return this.deviceInfo.getAppPackage();
    }

    @Override
    public String getAppVersion() {
        return this.deviceInfo.getAppVersion();
    }

    @Override
    public float getDeviceDensity() {
        return this.deviceInfo.getDeviceDensity();
    }

    @Override
    public String getDeviceModel() {
        return this.deviceInfo.getDeviceModel();
    }

    @Override
    public String getDeviceResolution() {
        return this.deviceInfo.getDeviceResolution();
    }

    @Override
    public Bundle getExtra() {
        return this.mSDKContext.getOptions().getValue(Options.Attribute.EXTRA_DATA, Bundle.class);
    }

    @Override
    public LocationRegion getLocationRegion() {
        return this.locationRegion;
    }

    @Override
    public LocationRegion.LocationRegionChangedListener getLocationRegionChangedListener() {
        return this.locationRegionChangedListener;
    }

    @Override
    public String getPlatform() {
        // Falls back to the system user agent when no PLATFORM option is set; Java evaluates that
        // fallback argument on every call, even when the option exists.
        return this.mSDKContext.getOptions().getStringValue(Options.Attribute.PLATFORM, this.deviceInfo.getUserAgent());
    }

    @Override
    public String getSdkApiKey() {
        return this.deviceInfo.getSdkApiKey();
    }

    @Override
    public String getSdkBuildType() {
        return this.deviceInfo.getSdkBuildType();
    }

    @Override
    public String getSdkFlavor() {
        return this.deviceInfo.getSdkFlavor();
    }

    @Override
    public String getSdkRepoVersion() {
        // Defaults to an empty string rather than to a provider value.
        return this.mSDKContext.getOptions().getStringValue(Options.Attribute.REPO, "");
    }

    @Override
    public String getSdkSUID() {
        // Returns the MD5 of the provider's SUID, never the raw value.
        return MD5Tool.md5(this.deviceInfo.getSuid());
    }

    @Override
    public String getSdkVersion() {
        // Returns the version name, the same value as getSdkVersionName.
        return this.deviceInfo.getSdkVersionName();
    }

    @Override
    public String getSdkVersionCode() {
        return this.deviceInfo.getSdkVersionCode();
    }

    @Override
    public String getSdkVersionName() {
        return this.deviceInfo.getSdkVersionName();
    }

    @Override
    public int getSystemGLEsVersion() {
        return this.deviceInfo.getGlEsVersion();
    }

    @Override
    public AndroidSystem.NetworkType getSystemNetType() {
        return this.deviceInfo.getNetworkType();
    }

    @Override
    public String getSystemUserAgent() {
        return this.deviceInfo.getUserAgent();
    }

    @Override
    public int getSystemVersion() {
        return this.deviceInfo.getSystemVersion();
    }

    @Override
    public String getUserApiKey() {
        // An explicit API_KEY option overrides the SDK's own key from the provider.
        return this.mSDKContext.getOptions().getStringValue(Options.Attribute.API_KEY, this.deviceInfo.getSdkApiKey());
    }

    @Override
    public String getUserApiKey2() {
        // Has no fallback: the result is whatever getStringValue yields for an unset option.
        return this.mSDKContext.getOptions().getStringValue(Options.Attribute.API_KEY2);
    }

    @Override
    public String getUserAppID() {
        // Defaults to the host app's package name.
        return this.mSDKContext.getOptions().getStringValue(Options.Attribute.APP_ID, this.deviceInfo.getAppPackage());
    }

    @Override
    public String getUserAppID2() {
        return this.mSDKContext.getOptions().getStringValue(Options.Attribute.APP_ID2);
    }

    @Override
    public String getUserID() {
        // Defaults to the raw SUID, not the MD5 form that getSdkSUID returns.
        return this.mSDKContext.getOptions().getStringValue(Options.Attribute.USE_ID, this.deviceInfo.getSuid());
    }

    @Override
    public int[] getWindowDisplaySize() {
        return this.deviceInfo.getWindowDisplaySize();
    }

    @Override
    public int getWindowHeight() {
        return this.deviceInfo.getWindowHeight();
    }

    @Override
    public int getWindowPixels() {
        return this.deviceInfo.getWindowPixels();
    }

    @Override
    public int getWindowWidth() {
        return this.deviceInfo.getWindowWidth();
    }

    @Override
    public boolean isPrivacyProtection() {
        return this.deviceInfo.isPrivacyProtection();
    }

    @Override
    public boolean isSupportDUID() {
        return this.deviceInfo.isSupportDuid();
    }

    @Override
    public void onCreated(SDKContext context) {
        // Calls super first, then builds the provider from the context; getters that use
        // deviceInfo work only after this point.
        super.onCreated(context);
        this.deviceInfo = new DeviceInfoProvider(context);
    }

    @Override
    public String getSdkDUID(boolean refresh) {
        // The refresh flag is passed through to the provider's getDuid, and either way the caller
        // gets the MD5 of the result.
        return MD5Tool.md5(this.deviceInfo.getDuid(refresh));
    }
}
