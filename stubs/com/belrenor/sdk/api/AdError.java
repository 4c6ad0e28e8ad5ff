// Stand-in for the ad SDK's AdError (not in the tree): the SDK's public error: a code and a message.
package com.belrenor.sdk.api;

public class AdError {
    public final String code;
    public final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorInfo() {
        return "code[ " + code + " ],desc[ " + message + " ]";
    }
}
