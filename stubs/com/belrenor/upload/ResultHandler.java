// Stand-in for the ad SDK's ResultHandler (not in the tree): told how an upload ended.
package com.belrenor.upload;

public interface ResultHandler {
    void onSuccess(Object response);

    void onError(Throwable throwable);
}
