/*
 * Holds the lazily loaded, process-wide list of target app configs. getInstance loads it once from
 * settings under a lock. If the list is missing or empty, it fills the list with three built-in
 * configs, each given abilities 1 to 5 by initAbilities. findConfig then looks entries up by
 * support name for AppEntryHelper's single-app strategies.
 */
package com.bytedance.sdk.open.tt;

import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.commonbase.settings.OpenSettingsManager;

import java.util.ArrayList;

import v3.JsonField;

public class OpenConfig {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built config.
     */
    private static volatile OpenConfig instance = null;
    @JsonField("open_app_config_list")
    public ArrayList<OpenAppConfig> appConfigs = new ArrayList<>();

    @JsonField("auth_open_app_with_fragment_open")
    public int authWithFragmentOpen = 0;

    @JsonField("auto_remove_fragment_when_empty")
    public int autoRemoveFragmentWhenEmpty = 1;

    private static OpenAppConfig createDouyinConfig() {
        OpenAppConfig config = new OpenAppConfig();
        config.name = "抖音";
        config.enabled = 1;
        config.supportName = "douyin";
        config.autoPriority = 1;
        config.packageName = "com.ss.android.ugc.aweme";
        initAbilities(config);
        return config;
    }

    private static OpenAppConfig createLiteConfig() {
        OpenAppConfig config = new OpenAppConfig();
        config.name = "抖极";
        config.enabled = 1;
        config.supportName = "douyinLite";
        config.autoPriority = 2;
        config.packageName = "com.ss.android.ugc.aweme.lite";
        initAbilities(config);
        // initAbilities has just added ability 1, so this is non-null. Raising auth's floor to 10
        // makes AppEntryHelper check this app's auth entry against level 10.
        OpenAppConfig.Ability ability = config.getAbility(1);
        ability.minRequiredApi = 10;
        return config;
    }


    /**
     * Matches on supportName, not package name, and returns null when no config has it;
     * createCandidates skips such nulls.
     */
    public static OpenAppConfig findConfig(String pkg) {
        OpenConfig config = getInstance();
        for (OpenAppConfig c : config.appConfigs) {
            if (TextUtils.equals(c.supportName, pkg)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Adds any missing ability 1 to 5 with defaults and fills a null remoteActivity from
     * getActivityName. An empty string is left as is, and getRemoteEntry falls back for it.
     */
    public static void initAbilities(OpenAppConfig config) {
        for (int ability = 1; ability <= 5; ability++) {
            OpenAppConfig.Ability ab = config.getAbility(ability);
            if (ab == null) {
                ab = new OpenAppConfig.Ability();
                ab.ability = ability;
                config.abilities.add(ab);
            }
            if (ab.remoteActivity == null) {
                ab.remoteActivity = AppEntryHelper.getActivityName(ability);
            }
        }
    }

    public static OpenConfig getInstance() {
        if (instance == null) {
            synchronized (OpenConfig.class) {
                if (instance == null) {
                    OpenConfig config = OpenSettingsManager.inst().getValueSafely("open_douyin_config", OpenConfig.class);
                    if (config == null) {
                        config = new OpenConfig();
                    }
                    if (config.appConfigs == null) {
                        config.appConfigs = new ArrayList<>();
                    }

                    // Built-in configs are added only when settings supply none, so a non-empty
                    // settings list replaces them entirely.
                    if (config.appConfigs.size() == 0) {
                        config.appConfigs.add(createDouyinConfig());
                        config.appConfigs.add(createLiteConfig());
                        config.appConfigs.add(createHotsoonConfig());
                    }
                    instance = config;
                }
            }
        }
        return instance;
    }

    private static OpenAppConfig createHotsoonConfig() {
        OpenAppConfig config = new OpenAppConfig();
        config.name = "抖火";
        config.enabled = 1;
        config.supportName = "dyhts";
        config.autoPriority = 3;
        config.packageName = "com.ss.android.ugc.live";
        initAbilities(config);
        OpenAppConfig.Ability ability = config.getAbility(1);
        // Turns off auth for this app, so isAbilityEnabled(1) is false and the app is never chosen
        // for authorization.
        ability.open = 0;
        return config;
    }
}
