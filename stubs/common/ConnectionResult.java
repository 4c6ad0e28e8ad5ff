// Stand-in for the OPPO OCS base SDK's ConnectionResult (under the renamed package `common`; not served): the error code of a failed connection.
package common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
