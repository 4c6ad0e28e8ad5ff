// Stand-in for the Beacon analytics SDK's BeaconInitException (not served): the SDK could not start.
package com.tencent.tmsbeacon.event.open;

public class BeaconInitException extends Exception {
    public BeaconInitException(String message) {
        super(message);
    }
}
