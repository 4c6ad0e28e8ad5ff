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

import t8.d_2;
import t8.e_2;

public interface AdConfig {

    @d_2
    String getPackageName();
    @e_2
    String getChannel();
    @e_2
    String getMacAddress();
    @e_2
    String getOaid();
    @e_2
    String getAndroidId();
    @e_2
    String getUserAgent();
    @e_2
    List<PackageInfo> getInstalledPackages();
    @e_2
    Boolean isWxInstalled();
    @e_2
    String getWxAppId();
    @e_2
    String getParam(@d_2 String key, @d_2 String defaultValue);
    @e_2
    Double getNumber(@d_2 String key, @d_2 String defaultValue);
    @e_2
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
