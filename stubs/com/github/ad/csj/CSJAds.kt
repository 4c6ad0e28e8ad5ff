/* Stand-in for the Pangle SDK's ads of the csj provider (not served): they answer "no ad" (see com.github.ad.NoAds).
 */
package com.github.ad.csj

typealias CSJSplashAd = com.github.ad.NoSplashAd
typealias CSJBannerAd = com.github.ad.NoBannerAd
typealias CSJInstlAd = com.github.ad.NoInstlAd
typealias CSJNativeAd = com.github.ad.NoNativeAd
typealias CSJRewardVideoAd = com.github.ad.NoRewardVideoAd
