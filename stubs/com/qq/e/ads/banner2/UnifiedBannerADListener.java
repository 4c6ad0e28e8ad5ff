/* Stand-in for the GDT (YLH) SDK's banner listener. */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();
    void onNoAD(AdError error);
    void onADExposure();
    void onADClosed();
    void onADLeftApplication();
    void onADClicked();
}
