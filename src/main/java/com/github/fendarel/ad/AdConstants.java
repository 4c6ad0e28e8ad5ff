/*
 * Groups string constants naming ad platforms, ad placement types and keys for stored ad-display
 * counts and history; as interface fields they are implicitly public, static and final.
 */
package com.github.fendarel.ad;

/**
 * @Description 广告常量类
 */
public interface AdConstants {

    String PLATFORM_TENCENT = "tencent";

    String PLATFORM_BYTEDANCE = "bytedance";

    String PLATFORM_HUAWEI = "huawei";

    String PLATFORM_BAIDU = "baidu";

    String PLATFORM_KUAISHOU = "kuaishou";

    // 开屏
    String TYPE_SPLASH = "splash";
    // 激励广告
    String TYPE_REWARD_VIDEO = "reward_video";
    // 插屏
    String TYPE_INSTL = "inst";
    // 横幅
    String TYPE_BANNER = "banner";
    // 原生
    String TYPE_NATIVE = "native";

    // 统计当天历史广告展示次数
    String MMKV_KEY_AD_SHOW_DAY_TIMES = "_router_ad_show_day_times";
    /**
     * Key for the display history, kept apart from the success-only history key that follows.
     */
    String MMKV_KEY_AD_SHOW_HISTORY = "_router_ad_show_history";
    String MMKV_KEY_AD_SHOW_SUCCESS_HISTORY = "_router_ad_show_success_history";
}
