/* Stand-in for the GDT SDK's ads of the tencent provider (not served): they answer "no ad" (see com.github.ad.NoAds).
 */
package com.github.ad.tencent

typealias TencentSplashAd = com.github.ad.NoSplashAd
typealias TencentBannerAd = com.github.ad.NoBannerAd
typealias TencentInstlAd = com.github.ad.NoInstlAd
typealias TencentNativeAd = com.github.ad.NoNativeAd
typealias TencentRewardVideoAd = com.github.ad.NoRewardVideoAd
