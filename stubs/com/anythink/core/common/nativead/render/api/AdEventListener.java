/* Stand-in for the AnyThink (Taku) SDK's AdEventListener (not served): the events of a mixed ad. */
package com.anythink.core.common.nativead.render.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;

public interface AdEventListener {
    void onAdImpressed();
    void onAdClicked(View clickedView);
    void onAdDislikeButtonClick();
    void onAdVideoStart();
    void onAdVideoEnd();
    void onClose();
    void onDeeplinkCallback(boolean success);
    void onVideoError(String code, String message);
    void onDownloadConfirmCallback(Context context, View clickedView, ATNetworkConfirmInfo info);
}
