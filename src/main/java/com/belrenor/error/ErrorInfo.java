/*
 * Builds an SdkError from a code string and fills in a default English message for known codes
 * when no message is supplied.
 */
package com.belrenor.error;

import android.text.TextUtils;

public abstract class ErrorInfo {

    //异常编码
    public static SdkError fromCode(String errorCode, String errorMessage) {
        // A non-empty message is kept as given, whatever the code: fromCode("10005", "x") keeps
        // "x", while fromCode("10005", null) gets "Ad slot loading timeout.". With an empty
        // message, a null code makes the string switch throw NullPointerException.
        if (TextUtils.isEmpty(errorMessage)) {
            switch (errorCode) {
                case "10001":
                    errorMessage = "Parameter error.";
                    break;
                case "10002":
                    errorMessage = "SDK is not initialized.";
                    break;
                case "10003":
                    errorMessage = "AppId or AppKey is empty.";
                    break;
                case "10004":
                    errorMessage = "Ad slot is loading, please wait.";
                    break;
                case "10005":
                    errorMessage = "Ad slot loading timeout.";
                    break;
                case "10006":
                    errorMessage = "Ad slot strategy loading failed.";
                    break;
                case "10007":
                    errorMessage = "Bid request timeout.";
                    break;
                case "10008":
                    errorMessage = "Bid request failed.";
                    break;
                case "10009":
                    errorMessage = "Mediation SDK request failed.";
                    break;
                case "10010":
                    errorMessage = "Ad request failed.";
                    break;
                case "20002":
                    errorMessage = "Failed to display ad.";
                    break;
                case "20001":
                    errorMessage = "Ad is loaded but not ready.";
                    break;
                case "90002":
                    errorMessage = "Possible network issue on device. Please check your network.";
                    break;
                case "90001":
                    errorMessage = "Service status error.";
                    break;
                // Code 30001 and any code not listed above get the generic message.
                case "30001":
                default:
                    errorMessage = "Unknown error.";
                    break;
            }
        }
        return new SdkError(errorCode, errorMessage);
    }
}
