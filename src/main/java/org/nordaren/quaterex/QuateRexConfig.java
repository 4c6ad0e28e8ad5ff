/*
 * Lists the settings and device data an app hands to the ad layer: channel, consent and permission
 * switches, identifiers, installed packages, location, currency rates and runtime flags. Many
 * getters may return null. Only the phone-state pair has defaults, so every other method must be
 * implemented.
 */
package org.nordaren.quaterex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.pm.PackageInfo;

import java.util.List;

import org.nordaren.quaterex.bean.GeoInfo;

public interface QuateRexConfig {
    @NonNull
    String channel();
    boolean canInstallPackage();
    @Nullable
    Boolean isWxInstalled();
    @Nullable
    String getWxOpenId();
    @Nullable
    String getWxAppId();
    @Nullable
    String opensdkVer();
    public boolean isPersonalAdsEnabled();
    public boolean isProgrammaticAdsEnabled();
    @Nullable
    public String getOaid();
    public boolean canUseAndroidId();
    @Nullable
    public String getAndroidId();
    public boolean isLogEnabled();
    public  boolean canReadAppList();
    @Nullable
    public List<PackageInfo> getInstallPackageInfoList();
    public boolean canReadMacAddress();
    @Nullable
    public String getMacAddress();
    public boolean canUseStorage();
    public boolean canReadLocation();
    public boolean canShowAd();
    public boolean canInit();
    @Nullable
    public GeoInfo getLocation();
    public boolean supportMultiProcess();
    public boolean isDebugMode();
    /**
     * Looks up a locally held configuration string for a network key and ADN name pair, and may
     * return null.
     */
    @Nullable
    public String getGroMoreLocalConfig(@NonNull  String netWorkKey, @NonNull String adnName);

    /**
     * Rate for converting between two currency codes, or null when the implementer has none.
     */
    @Nullable
    public Double getCurrencyExRate(@NonNull String fromCurrencyCode, @NonNull String toCurrencyCode);
    boolean shakable();
    /** The app hands the ad SDKs no phone state (IMEI). */
    default boolean canReadPhoneState() { return false; }
    /**
     * Defaults to null, consistent with canReadPhoneState defaulting to false.
     */
    @Nullable
    default String getImei() { return null; }
}
