// Stand-in for the Baidu OAuth SDK's OnStartRunnable (sign-in SDK, not served): tells the callback on the main thread that its request starts.
package com.baidu.oauth.sdkbqt.request;

class OnStartRunnable implements Runnable {
    final AuthRequestSender sender;
    final AuthCallback callback;

    OnStartRunnable(AuthRequestSender sender, AuthCallback callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStart();
    }
}
