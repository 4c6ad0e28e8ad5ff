/*
 * Wraps one target app's config and decides whether that installed app can take a given API
 * request, and which of its activities to call. createCandidates turns OpenConfig entries into an
 * ordered list of helpers for a strategy. Callers walk that list, call isSupported, and for the
 * first candidate that passes, read getRemoteEntry and getPackageName. isSupported combines the
 * config's enable flags, a version check through AppUtil.isAppSupportAPI against the remote
 * activity, and a signature check for auth. For share, the exported activity that
 * hasExportedShareActivity finds is cached in resolvedShareActivity, so getRemoteEntry(2) must be
 * read after isSupported to use it.
 */
package com.bytedance.sdk.open.tt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.CommonConstants;
import com.bytedance.sdk.open.aweme.utils.AppUtil;
import com.bytedance.sdk.open.aweme.utils.LogUtils;
import com.bytedance.sdk.open.aweme.utils.SignatureUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppEntryHelper {
    /**
     * Each suffix is appended by getActivityName to one fixed package prefix to form the default
     * remote activity for an API number.
     */
    public static String AUTHORIZE_ACTIVITY_SUFFIX = ".openauthorize.AwemeAuthorizedActivity";
    public static String SHARE_ACTIVITY_SUFFIX = ".share.SystemShareActivity";
    public static String CONTACTS_ACTIVITY_SUFFIX = ".openshare.ShareToContactsActivity";
    public static String ABILITY_ACTIVITY_SUFFIX = ".openability.CommonAbilityActivity";
    public static String CAMERA_ACTIVITY_SUFFIX = ".opensdk.OpenCameraActivity";

    /**
     * hasExportedShareActivity tries these in order, and the first one that resolves and is
     * exported wins.
     */
    private static final String[] LEGACY_SHARE_ACTIVITIES = new String[]{
            "com.ss.android.ugc.aweme.share.SystemShareActivity",
            "com.ss.android.ugc.aweme.opensdk.share.SystemShareActivity",
    };

    private final OpenAppConfig config;
    private final Context context;

    /**
     * Prefers a non-empty signature from the config, otherwise returns the built-in value;
     * checkSignature compares the installed package against the result.
     */
    private String getSignature() {
        OpenAppConfig c = config;
        if (c != null && !TextUtils.isEmpty(c.signature)) {
            LogUtils.debugIn("OpenCheckHelper", "use config signature=" + c.signature);
            return c.signature;
        }
        return "aea615ab910015038f73c47e45d21466";
    }

    /**
     * Set only by hasExportedShareActivity. When non-empty, it overrides the share (api 2) entry
     * returned by getRemoteEntry.
     */
    private String resolvedShareActivity = null;

    /**
     * Returns false without probing when this config's app isn't installed. Otherwise it resolves
     * each legacy activity as an explicit component in a fixed package name (not
     * config.packageName) with MATCH_DEFAULT_ONLY, and caches the first exported one.
     */
    private boolean hasExportedShareActivity() {
        if (!isInstalled()) {
            return false;
        }
        for (String activity : LEGACY_SHARE_ACTIVITIES) {
            Intent explicit = new Intent();
            helper.IntentHelper.setComponent("com.ss.android.ugc.aweme.lite", activity, explicit);
            ActivityInfo info = explicit.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null && info.exported) {
                resolvedShareActivity = activity;
                return true;
            }
        }
        return false;
    }

    public String getPackageName() {
        return config.packageName;
    }

    public String getSupportName() {
        return config.supportName;
    }

    /**
     * A null context yields an empty list, so every caller's loop finds nothing and returns false;
     * a null strategy is treated as AUTO.
     */
    public static ArrayList<AppEntryHelper> createCandidates(Context context, CommonConstants.InvokeStrategy strategy) {
        if (context == null) {
            return new ArrayList<>();
        }

        if (strategy == null) {
            strategy = CommonConstants.InvokeStrategy.AUTO;
        }

        final OpenConfig config = OpenConfig.getInstance();

        // findConfig returns null when the loaded configs lack that support name. Such entries are
        // dropped in the loop below, so a single-app strategy can end with an empty list.
        ArrayList<OpenAppConfig> cds = new ArrayList<>();
        switch (strategy) {
            case DOUYIN_ONLY:
                cds.add(OpenConfig.findConfig("douyin"));
                break;
            case LITE_ONLY:
                cds.add(OpenConfig.findConfig("douyinLite"));
                break;
            case HOTSOON_ONLY:
                cds.add(OpenConfig.findConfig("dyhts"));
                break;
            case DOUYIN_AND_LITE:
                cds.add(OpenConfig.findConfig("douyin"));
                cds.add(OpenConfig.findConfig("douyinLite"));
                break;
            case DOUYIN_AND_HOTSOON:
                cds.add(OpenConfig.findConfig("douyin"));
                cds.add(OpenConfig.findConfig("dyhts"));
                break;
            case LITE_AND_HOTSOON:
                cds.add(OpenConfig.findConfig("douyinLite"));
                cds.add(OpenConfig.findConfig("dyhts"));
                break;
            case AUTO:
                // Copies the list before sorting so the shared OpenConfig list keeps its order.
                // Sorting is by ascending autoPriority: the built-in values 1, 2, 3 come first in
                // that order, and configs without a priority keep Integer.MAX_VALUE and sort last.
                ArrayList<OpenAppConfig> configs = new ArrayList<>(config.appConfigs);
                Collections.sort(configs, new Comparator<OpenAppConfig>() {
                    @Override
                    public int compare(OpenAppConfig o1, OpenAppConfig o2) {
                        return o1.autoPriority - o2.autoPriority;
                    }
                });
                cds.addAll(configs);
                break;
            case SEARCH_ONLY:
                cds.add(OpenConfig.findConfig("douyinSearch"));
                break;
            case SELECT_ONLY:
                cds.add(OpenConfig.findConfig("douyinSelect"));
                break;
            case MAYA_ONLY:
                cds.add(OpenConfig.findConfig("douyinMaya"));
                break;
        }
        ArrayList<AppEntryHelper> results = new ArrayList<>();
        for (OpenAppConfig config1 : cds) {
            if (config1 != null) {
                results.add(new AppEntryHelper(context, config1));
            }
        }
        return results;
    }

    /**
     * Builds the default activity for api 1 to 5 from one fixed package prefix plus a suffix, e.g.
     * 4 gives the prefix plus CAMERA_ACTIVITY_SUFFIX. Any other number returns the empty string.
     */
    public static String getActivityName(int api) {
        String activityName = "";
        switch (api) {
            case 1: {
                activityName = "com.ss.android.ugc.aweme" + AUTHORIZE_ACTIVITY_SUFFIX;
                break;
            }
            case 2: {
                activityName = "com.ss.android.ugc.aweme" + SHARE_ACTIVITY_SUFFIX;
                break;
            }
            case 3: {
                activityName = "com.ss.android.ugc.aweme" + CONTACTS_ACTIVITY_SUFFIX;
                break;
            }
            case 4: {
                activityName = "com.ss.android.ugc.aweme" + CAMERA_ACTIVITY_SUFFIX;
                break;
            }
            case 5: {
                activityName = "com.ss.android.ugc.aweme" + ABILITY_ACTIVITY_SUFFIX;
                break;
            }
        }
        return activityName;
    }

    /**
     * Order of choice: the cached exported share activity (api 2 only), then the ability's
     * remoteActivity, then getActivityName. A missing ability or an empty remoteActivity falls
     * through to the default.
     */
    public String getRemoteEntry(int api) {
        if (api == 2 && !TextUtils.isEmpty(resolvedShareActivity)) {
            return resolvedShareActivity;
        }
        OpenAppConfig.Ability ability = config.getAbility(api);
        if (ability == null || TextUtils.isEmpty(ability.remoteActivity)) {
            return getActivityName(api);
        }
        return ability.remoteActivity;
    }

    /**
     * Requires both the app switch (enabled == 1) and the ability's open == 1, and a missing
     * ability counts as disabled. This also guarantees that isSupported can dereference
     * getAbility(api) after this check.
     */
    public boolean isAbilityEnabled(int api) {
        if (config.enabled != 1) {
            return false;
        }
        OpenAppConfig.Ability ability = config.getAbility(api);
        if (ability != null && ability.open == 1) {
            return true;
        }
        return false;
    }

    /**
     * The version floor is the larger of the caller's requireApi and the ability's minRequiredApi,
     * e.g. requireApi 1 with minRequiredApi 10 checks against 10.
     */
    public boolean isSupported(int api, int requireApi) {
        if (!isAbilityEnabled(api)) {
            return false;
        }
        int targetApi = Math.max(requireApi, config.getAbility(api).minRequiredApi);
        switch (api) {
            case 1:
                boolean pass = AppUtil.isAppSupportAPI(context,
                        getPackageName(), getRemoteEntry(api), targetApi);
                // Auth also requires the installed package's signature to match getSignature().
                return pass && checkSignature();
            case 2:
                // Share levels 10003, 10007 and 10008 are checked in two parts: the share entry at
                // the ability's own minimum, and the auth entry at requireApi minus 10000, e.g.
                // 10007 checks the auth activity against 7.
                if (requireApi == 10003
                        || requireApi == 10007
                        || requireApi == 10008) {
                    boolean isSupLite = AppUtil.isAppSupportAPI(context, getPackageName(), getRemoteEntry(api),
                            config.getAbility(api).minRequiredApi);
                    // For the lite support name at level 10003, the result rests on finding an
                    // exported legacy share activity, which also caches it for getRemoteEntry. The
                    // version check counts only when minRequiredApi isn't 1.
                    if (requireApi == 10003
                            && TextUtils.equals(getSupportName(), "douyinLite")) {
                        if (config.getAbility(api).minRequiredApi == 1) {
                            // Douyin Lite: look for an exported share activity at runtime
                            return hasExportedShareActivity();
                        }
                        return hasExportedShareActivity() && isSupLite;
                    }
                    return (AppUtil.isAppSupportAPI(context, getPackageName(), getRemoteEntry(1),
                            requireApi - 10000)
                            && isSupLite);
                }
                // Other share levels use the normal floor against the share entry.
                return AppUtil.isAppSupportAPI(context, getPackageName(), getRemoteEntry(api), targetApi);
            case 3:
            case 4:
            case 5:
                return AppUtil.isAppSupportAPI(context,
                        getPackageName(), getRemoteEntry(api), targetApi);
        }
        return false;
    }

    public AppEntryHelper(Context cxt, OpenAppConfig openAppConfig) {
        this.config = openAppConfig;
        this.context = cxt;
    }


    private boolean checkSignature() {
        return SignatureUtils.validateSign(context, getPackageName(), getSignature());
    }

    public boolean isInstalled() {
        return AppUtil.isAppInstalled(context, this.config.packageName);
    }
}
