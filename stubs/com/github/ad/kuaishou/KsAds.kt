/* Stand-in for the Kuaishou SDK's ads of the kuaishou provider (not served): they answer "no ad" (see com.github.ad.NoAds).
 */
package com.github.ad.kuaishou

typealias KsSplashAd = com.github.ad.NoSplashAd
typealias KsInstlAd = com.github.ad.NoInstlAd
typealias KsNativeAd = com.github.ad.NoNativeAd
typealias KsRewardVideoAd = com.github.ad.NoRewardVideoAd
