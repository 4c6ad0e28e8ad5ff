// Stand-in for the BeiZi SDK's StreamLoadError (ad SDK, not served): why a resource stream failed to load.
package com.dalrilor.fusion;

public class StreamLoadError extends Exception {
    public StreamLoadError(String message) {
        super(message);
    }
}
