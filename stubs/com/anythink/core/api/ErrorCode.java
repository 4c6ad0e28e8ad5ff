/* Stand-in for the AnyThink (Taku) SDK's ErrorCode: makes the error of a code, with the network's own code and message. */
package com.anythink.core.api;

public final class ErrorCode {
    private ErrorCode() { }

    public static AdError getErrorCode(String code, String platformCode, String platformMessage) {
        return new AdError(code, "platform code " + platformCode + ": " + platformMessage);
    }
}
