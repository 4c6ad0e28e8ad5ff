// Stand-in for the ad SDK's ResultListener (not in the tree): told of a request's start and end.
package com.belrenor.callback;

import com.belrenor.sdk.api.AdError;

public interface ResultListener {
    void onStart(int requestId);

    void onSuccess(int requestId, Object response);

    void onFailure(int requestId, String error, AdError exception);
}
