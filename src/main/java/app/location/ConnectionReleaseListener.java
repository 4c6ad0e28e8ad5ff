/*
 * The failure listener that ClientConnection registers (case 0): on a failed connection it hands
 * the result to ClientConnection.release.
 */
package app.location;

import api.ConnectionFailedListener;
import common.ConnectionResult;

public final class ConnectionReleaseListener implements ConnectionFailedListener {
    private final int which;

    public ConnectionReleaseListener(int which) {
        this.which = which;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (which == 0) {
            ClientConnection.release(result);
        }
    }
}
