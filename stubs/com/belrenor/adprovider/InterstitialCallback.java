// Stand-in for the ad SDK's InterstitialCallback (not in the tree): what the interstitial ad screen's events go to: the provider, the ad's extra info, its encrypted data and its id; no ad screen runs here to send them.
package com.belrenor.adprovider;

import java.util.Map;

public class InterstitialCallback {
    public final SdkAdProvider provider;
    public final Map extras;
    public final String encrypt;
    public final String id;

    public InterstitialCallback(SdkAdProvider provider, Map extras, String encrypt, String id) {
        this.provider = provider;
        this.extras = extras;
        this.encrypt = encrypt;
        this.id = id;
    }
}
