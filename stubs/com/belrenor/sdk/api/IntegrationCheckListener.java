// Stand-in for the ad SDK's IntegrationCheckListener (not in the tree): told whether the SDK's integration check passed.
package com.belrenor.sdk.api;

public interface IntegrationCheckListener {
    void onValidationSucceed();

    void onValidationFail(String statusCode);
}
