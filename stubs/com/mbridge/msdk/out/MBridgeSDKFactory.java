/* Stand-in for the Mintegral ads SDK's factory (not served): hands out the one SDK object. */
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() { }

    public static MBridgeSDK getMBridgeSDK() { return SDK; }
}
