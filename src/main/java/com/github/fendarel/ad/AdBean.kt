/*
 * Pairs an ad with its creating provider; either may be null.
 */
package com.github.fendarel.ad

class AdBean<T: BaseAd>(val provider: PlatformAdProvider?, val ad: T?)
