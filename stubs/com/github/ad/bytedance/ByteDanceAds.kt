/* Stand-in for the Pangle SDK's ads of the bytedance provider (not served): they answer "no ad" (see com.github.ad.NoAds).
 */
package com.github.ad.bytedance

typealias ByteDanceSplashAd = com.github.ad.NoSplashAd
typealias ByteDanceBannerAd = com.github.ad.NoBannerAd
typealias ByteDanceInstlAd = com.github.ad.NoInstlAd
typealias ByteDanceNativeAd = com.github.ad.NoNativeAd
typealias ByteDanceRewardVideoAd = com.github.ad.NoRewardVideoAd
