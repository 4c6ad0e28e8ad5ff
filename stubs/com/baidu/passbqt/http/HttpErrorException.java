// Stand-in for the Baidu passport SDK's HttpErrorException (sign-in SDK, not served): a failed request with its HTTP status.
package com.baidu.passbqt.http;

public class HttpErrorException extends Exception {
    public final int statusCode;

    public HttpErrorException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
