/*
 * Adapter for an integration check. Both outcomes set sdk.validated and pass a status to the init
 * callback, an empty string on success. Only success also tells ScreenUtils that the SDK is
 * validated.
 */
package com.belrenor.config;

import com.belrenor.prefs.ScreenUtils;
import com.belrenor.sdk.api.IntegrationCheckListener;
import com.belrenor.sdk.api.SDMSDK;

// Forwards the integration check result to the SDK state and the init callback.

public final class InitValidationListener implements IntegrationCheckListener {
    public final FeatureFlags sdk;
    public final SDMSDK.InitCallBack callback;

    public InitValidationListener(FeatureFlags sdk, SDMSDK.InitCallBack callback) {
        this.sdk = sdk;
        this.callback = callback;
    }
    @Override
    public final void onValidationSucceed() {
        sdk.validated = true;
        sdk.notifyInitCallback(callback, "");
        ScreenUtils.onSdkValidated(sdk.sdkContext);
    }

    @Override
    public final void onValidationFail(String statusCode) {
        // validated is set on failure too, so it marks that the check finished rather than that it
        // passed; CacheCleanupTask gates its tracker step on it.
        sdk.validated = true;
        sdk.notifyInitCallback(callback, statusCode);
    }
}
