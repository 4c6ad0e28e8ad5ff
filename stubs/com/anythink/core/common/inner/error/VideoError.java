/* Stand-in for the AnyThink (Taku) SDK's VideoError (not served): why an ad's video failed. */
package com.anythink.core.common.inner.error;

public class VideoError {
    private final String code;
    private final String message;

    public VideoError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
}
