/* Stand-in for the Sigmob ads SDK's native-ad events (not served). */
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

public interface NativeADEventListener {
    void onAdExposed();
    void onAdClicked();
    void onAdDetailShow();
    void onAdDetailDismiss();
    void onAdError(WindAdError error);
}
