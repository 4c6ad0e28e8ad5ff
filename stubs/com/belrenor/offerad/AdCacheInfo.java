// Stand-in for the ad SDK's AdCacheInfo (not in the tree): a cached ad's record as the banner view's show notice takes it.
package com.belrenor.offerad;

public class AdCacheInfo {
}
