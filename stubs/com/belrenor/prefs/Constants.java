// Stand-in for the ad SDK's Constants (not in the tree): keys of the SDK's bid-token JSON.
package com.belrenor.prefs;

public class Constants {
    public static final String INCLUDE_IDS_KEY = "include_ids";
}
