// Stand-in for the Tencent map SDK's ErrorCode (not served): the error a failed engine request answers with.
package com.tencent.mapsdk.internal;

public final class ErrorCode {
    public static final int NETWORK_ERROR = -1;

    private ErrorCode() {
    }
}
