// Stand-in for the ad SDK's AppR (not in the tree): what the rewarded video ad screen's events go to: the provider, the ad's extra info, its encrypted data and its id; no ad screen runs here to send them.
package com.belrenor.adprovider;

import java.util.Map;

public class AppR {
    public final SdkAdProvider provider;
    public final Map extras;
    public final String encrypt;
    public final String id;

    public AppR(SdkAdProvider provider, Map extras, String encrypt, String id) {
        this.provider = provider;
        this.extras = extras;
        this.encrypt = encrypt;
        this.id = id;
    }
}
