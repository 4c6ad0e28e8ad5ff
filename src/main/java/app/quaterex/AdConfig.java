/*
 * Contract through which an ad layer queries device, app and permission state. The string and list
 * getters supply identifiers and environment data. getAdSdkParam looks up an SDK's local config and
 * convertCurrency an exchange rate. The boolean methods report whether ads may be
 * shown and whether network, permission, storage and foreground conditions hold. Implementations
 * supply every value; nothing is computed here.
 */
package app.quaterex;

import android.content.pm.PackageInfo;

import java.util.List;

import org.nordaren.quaterex.bean.GeoInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdConfig {

    @NonNull
    String getSdkVersion();
    @Nullable
    String getChannel();
    @Nullable
    String getMacAddress();
    @Nullable
    String getOaid();
    @Nullable
    String getAndroidId();
    @Nullable
    String getChannelId();
    @Nullable
    List<PackageInfo> getInstalledPackages();
    @Nullable
    Boolean isWxInstalled();
    @Nullable
    String getWxAppId();
    @Nullable
    String getAdSdkParam(@NonNull String appId, @NonNull String sdkVersion);
    @Nullable
    Double convertCurrency(@NonNull String from, @NonNull String to);
    @Nullable
    GeoInfo getLocation();
    boolean isDebugMode();
    boolean isAdEnabled();
    boolean canShowAd();
    boolean shouldShowAd();
    boolean canUseStorage();
    boolean isPrivacyRestricted();
    boolean canInstallPackages();
    boolean isMarketingEnabled();
    boolean isShakeAdAllowed();
    boolean isLogEnabled();
    boolean isLocationAllowed();
    boolean isTestMode();
    boolean isSupported();
    boolean isAnalyticsEnabled();
    default boolean isSubProcessInitEnabled() {
        return false;
    }
    default boolean isAppListAllowed() {
        return getInstalledPackages() != null;
    }
    default boolean isAndroidIdAllowed() {
        return getAndroidId() != null;
    }
    @Nullable
    default String getWxOpenId() {
        return null;
    }
}
