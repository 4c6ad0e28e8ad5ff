/* Stand-in for the Sigmob ads SDK's entry point: reports its version. */
package com.sigmob.windad;

public final class WindAds {
    public static String getVersion() { return "4.19.0"; }
}
