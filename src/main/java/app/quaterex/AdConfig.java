/*
 * Contract through which an ad layer queries device, app and permission state. The string and list
 * getters supply identifiers and environment data. getParam and getNumber look up a keyed value,
 * with the fallback given as a string in both cases. The boolean methods report whether ads may be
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
    String getPackageName();
    @Nullable
    String getChannel();
    @Nullable
    String getMacAddress();
    @Nullable
    String getOaid();
    @Nullable
    String getAndroidId();
    @Nullable
    String getUserAgent();
    @Nullable
    List<PackageInfo> getInstalledPackages();
    @Nullable
    Boolean isWxInstalled();
    @Nullable
    String getWxAppId();
    @Nullable
    String getParam(@NonNull String key, @NonNull String defaultValue);
    @Nullable
    Double getNumber(@NonNull String key, @NonNull String defaultValue);
    @Nullable
    GeoInfo getLocation();
    boolean isDebugMode();
    boolean isAdEnabled();
    boolean canShowAd();
    boolean isScreenOn();
    boolean canUseStorage();
    boolean isFirstLaunch();
    boolean isMainProcess();
    boolean isNetworkConnected();
    boolean isNetworkAvailable();
    boolean isPhoneStateAllowed();
    boolean isLocationAllowed();
    boolean isSimReady();
    boolean isPersonalizedAdAllowed();
    boolean isAppForeground();
}
