package com.github.fendarel;

/**
 * 路由全局统一管理
 */
public interface RoutePaths {
    // 华为广告
    String HUAWEI_AD_PROVIDER = "/huaweiad/provider";
    // 百度广告
    String BAIDU_AD_PROVIDER = "/baiduad/provider";
    // 腾讯广告
    String TENCENT_AD_PROVIDER = "/tencentad/provider";
    // 穿山甲广告
    String CSJ_AD_PROVIDER = "/csjad/provider";
    // 快手广告
    String KUAISHOU_AD_PROVIDER = "/kuaishouad/provider";
}
