// Stand-in for the ad SDK's SDMSDK (not in the tree): the SDK's public entry; it holds the callback type that its initialization answers to.
package com.belrenor.sdk.api;

public class SDMSDK {
    public interface InitCallBack {
        void success();

        void fail(String message);
    }
}
