/* Stand-in for the Mintegral ads SDK's entry object (not served): preloading asks for nothing here. */
package com.mbridge.msdk.out;

import java.util.Map;

public class MBridgeSDK {
    public void preload(Map<String, Object> request) { }
}
