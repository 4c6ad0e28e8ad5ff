/*
 * An ad error with a code and message, plus an optional request detail that the constructor leaves
 * null until a caller assigns it.
 */
package com.belrenor.error;

import com.belrenor.event.RequestParams;
import com.belrenor.sdk.api.AdError;

public final class SdkError extends AdError {

    public RequestParams errorDetail;

    public SdkError(String code, String message) {
        super(code, message);
    }
}
