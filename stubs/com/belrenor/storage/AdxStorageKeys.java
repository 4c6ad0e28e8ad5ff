// Stand-in for the ad SDK's AdxStorageKeys (not in the tree): keys of the SDK's stored values.
package com.belrenor.storage;

public class AdxStorageKeys {
    public static final String USER_AGENT_KEY = "USER_AGENT";
}
