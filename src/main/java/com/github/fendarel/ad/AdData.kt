/*
 * Cached ad state: a nullable show flag, the global config and the channel accounts, all null
 * until assigned.
 */
package com.github.fendarel.ad

/**
 * 广告缓存实体
 */
        class AdData{
            var canShow: Boolean? = null
            var config: AdConfig? = null    // 全局广告配置
            var accounts: List<AdAccount>?= null // 广告渠道信息
        }
