/* Stand-in for the Sigmob ads SDK's error; NO_AD is the "no ad filled" answer every request gets here. */
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;

public class WindAdError {
    public static final WindAdError NO_AD = new WindAdError(600100, "no ad");
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }

    /** Posts the "no ad" answer to the main thread, as the SDK's callbacks arrive there. */
    public static void postNoAd(Runnable answer) { new Handler(Looper.getMainLooper()).post(answer); }

    @Override
    public String toString() { return errorCode + ": " + message; }
}
