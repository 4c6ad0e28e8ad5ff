// Stand-in for the ad SDK's AdSdkFlags (not in the tree): switches of the SDK's ad model; off here.
package com.belrenor.admodel;

public class AdSdkFlags {
    public static boolean enabled;
}
