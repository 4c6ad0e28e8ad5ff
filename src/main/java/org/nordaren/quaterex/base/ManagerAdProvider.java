package org.nordaren.quaterex.base;

import android.app.Application;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import java.util.List;

import app.quaterex.AdConfig;
import app.quaterex.QuateRexManager;
import app.settings.AdOption;
import app.settings.BannerOption;
import app.settings.FeedOption;
import app.settings.FullVideoAdRequest;
import app.settings.InterstitialAdRequest;
import app.settings.RewardOption;
import org.nordaren.quaterex.bean.QuateRexData;

/**
 * The ad provider that QuateRexManager creates by class name from the server's request type and calls.
 */
public interface ManagerAdProvider {
    boolean isInitialized();
    boolean isInitSuccess();
    boolean isCodeIdExists(String type);
    boolean isADNSdkExists(String adnName);
    String getADNSdkVersion(String adnName);
    List<String> getSupportedRequestTypes();
    void initialize(Application application, AdConfig config, QuateRexData data, QuateRexManager.InitStateCallback callback);
    void showSplash(ComponentActivity activity, ViewGroup container, AdOption option);
    void showBanner(ComponentActivity activity, ViewGroup container, BannerOption option);
    void showFeed(ComponentActivity activity, ViewGroup container, FeedOption option);
    void showInterstitial(ComponentActivity activity, InterstitialAdRequest option);
    void showFullVideo(ComponentActivity activity, FullVideoAdRequest option);
    void showReward(ComponentActivity activity, RewardOption option);
    void showOpenOrInstallAppDialog(ComponentActivity activity, DialogCallback callback);
}
