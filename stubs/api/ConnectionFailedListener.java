// Stand-in for the OPPO OCS base SDK's ConnectionFailedListener (under the renamed package `api`; not served): told why the client could not connect.
package api;

import common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
