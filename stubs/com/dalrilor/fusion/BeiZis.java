/* Stand-in for the BeiZi SDK's (renamed com.dalrilor) entry point: reports its version. */
package com.dalrilor.fusion;

public final class BeiZis {
    public static String getSdkVersion() { return "4.90"; }
}
