/*
 * The connection callback that ClientConnection registers (case 0): on connect it runs
 * ClientConnection.noop.
 */
package app.location;

import api.ConnectionCallback;

public final class PackageUtils implements ConnectionCallback {
    private final int which;

    public PackageUtils(int which) {
        this.which = which;
    }

    @Override
    public void onConnected() {
        if (which == 0) {
            ClientConnection.noop();
        }
    }
}
