/* Stand-in for the AnyThink (Taku) SDK's ResourceProtocol (not served): the events of a network's native ad; each does nothing unless overridden. */
package com.anythink.core.common.base;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;

public abstract class ResourceProtocol {
    public void onAdImpressed() { }
    public void onAdClicked(View clickedView) { }
    public void onAdDislikeButtonClick() { }
    public void onDeeplinkCallback(boolean success) { }
    public void onAdVideoStart() { }
    public void onDownloadConfirmCallback(Context context, View clickedView, ATNetworkConfirmInfo info) { }
}
