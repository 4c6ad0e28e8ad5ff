// Stand-in for the ad SDK's RequestInterceptor (not in the tree): one step of the SDK's request chain: it passes a request on or stops it.
package com.belrenor.request;

public abstract class RequestInterceptor {
    public abstract boolean intercept(AdRequest request);

    /** Stops the request; its error stays set on it. */
    public void abort(AdRequest request) {
    }

    /** Lets the request go on past this step. */
    public void proceed(AdRequest request) {
    }
}
