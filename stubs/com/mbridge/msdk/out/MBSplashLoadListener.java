/* Stand-in for the Mintegral ads SDK's splash load events (not served). */
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int requestType);
    void onLoadFailed(MBridgeIds ids, String message, int requestType);
    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
