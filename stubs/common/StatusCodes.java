/*
 * Stand-in for the OPPO OCS base SDK's status-code base class (under the renamed package `common`;
 * the SDK is not served): the fence status classes extend it for their error-code constants.
 */
package common;

public class StatusCodes {
    /** The subclasses pass 0; the constants they declare are all they are used for. */
    public StatusCodes(int code) {
    }
}
