/* Stand-in for the HMS ads SDK's ads of the huawei provider (not served): they answer "no ad" (see com.github.ad.NoAds).
 */
package com.github.ad.huawei

typealias HMSSplashAd = com.github.ad.NoSplashAd
typealias HMSBannerAd = com.github.ad.NoBannerAd
typealias HMSInstlAd = com.github.ad.NoInstlAd
typealias HMSNativeAd = com.github.ad.NoNativeAd
typealias HMSRewardVideoAd = com.github.ad.NoRewardVideoAd
