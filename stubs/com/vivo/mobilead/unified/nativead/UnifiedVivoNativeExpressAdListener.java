/* Stand-in for the vivo ads SDK's express feed events. */
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView view);
    void onAdFailed(VivoAdError error);
    void onAdShow(VivoNativeExpressView view);
    void onAdClick(VivoNativeExpressView view);
    void onAdClose(VivoNativeExpressView view);
}
