// Stand-in for the BeiZi SDK's InitListener (ad SDK, not served): told of the init client's steps.
package com.dalrilor.fusion;

public interface InitListener {
    void onStart();

    void onSuccess();

    void onReady();

    void onFail(int code, String message);
}
