// Stand-in for the ad SDK's Sender (not in the tree): an upload to an address; with no ad server here nothing is sent, and its handler hears so.
package com.belrenor.upload;

import java.io.IOException;

public class Sender {
    public int type;
    public String url;

    public void send(ResultHandler handler) {
        if (handler != null) {
            handler.onError(new IOException("no ad server"));
        }
    }
}
