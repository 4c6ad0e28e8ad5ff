/* Stand-in for the AnyThink (Taku) SDK's MediationInitCallback: told whether a network's SDK started. */
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();
    void onFail(String errorMsg);
}
