/*
 * Describes one ad backend. It reports its init state, which code ids and ADN SDKs it holds, and
 * which request types it supports. It also displays each ad format. Splash, banner and feed ads
 * render into a caller's container, while interstitial, full-screen video and reward ads need only
 * the activity. initialize takes the application, config, data and a callback for the outcome.
 */
package org.nordaren.quaterex.base;

import androidx.annotation.NonNull;

import android.app.Application;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import java.util.List;

import org.nordaren.quaterex.QuateRexConfig;
import org.nordaren.quaterex.InitCallback;
import org.nordaren.quaterex.bean.QuateRexData;
import org.nordaren.quaterex.option.BannerAdOption;
import org.nordaren.quaterex.option.FeedAdOption;
import org.nordaren.quaterex.option.FullVideoAdOption;
import org.nordaren.quaterex.option.InterstitialAdOption;
import org.nordaren.quaterex.option.RewardAdOption;
import org.nordaren.quaterex.option.SplashAdOption;

public interface AdProvider {
    /**
     * Two separate flags: one for whether initialization has run, the next for whether it
     * succeeded.
     */
    boolean isInitialized();
    boolean isInitSuccess();
    boolean isCodeIdExists(@NonNull String codeId);
    boolean isADNSdkExists(@NonNull String adn);
    @NonNull
    String getADNSdkVersion(@NonNull String adn);
    @NonNull
    List<String> getSupportedRequestTypes();
    void initialize(@NonNull Application app, @NonNull QuateRexConfig quateRexConfig, @NonNull QuateRexData quateRexData, @NonNull InitCallback callback);
    void showSplash(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull SplashAdOption option);
    void showBanner(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull BannerAdOption option);
    void showFeed(@NonNull ComponentActivity activity, @NonNull ViewGroup container, @NonNull FeedAdOption option);
    void showInterstitial(@NonNull ComponentActivity activity, @NonNull InterstitialAdOption option);
    void showFullVideo(@NonNull ComponentActivity activity, @NonNull FullVideoAdOption option);
    void showReward(@NonNull ComponentActivity activity, @NonNull RewardAdOption option);
    /**
     * The user's choice comes back through the callback's boolean, true for opening the app.
     */
    void showOpenOrInstallAppDialog(@NonNull ComponentActivity activity, @NonNull ShowOpenOrInstallAppDialogCallback callback);
}
