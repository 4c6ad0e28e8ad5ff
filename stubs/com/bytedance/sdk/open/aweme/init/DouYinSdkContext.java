// Stand-in for the Douyin open SDK's DouYinSdkContext (not served): the SDK's environment; here always production (no BOE or PPE test lane).
package com.bytedance.sdk.open.aweme.init;

public final class DouYinSdkContext {
    private static final DouYinSdkContext INSTANCE = new DouYinSdkContext();

    private DouYinSdkContext() {
    }

    public static DouYinSdkContext inst() {
        return INSTANCE;
    }

    public boolean isBoe() {
        return false;
    }

    public String getBoeProd() {
        return null;
    }

    public boolean isPpe() {
        return false;
    }

    public String getPpeProd() {
        return null;
    }
}
