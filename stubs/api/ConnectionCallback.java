// Stand-in for the OPPO OCS base SDK's ConnectionCallback (under the renamed package `api`; not served): told when the client has connected to the service.
package api;

public interface ConnectionCallback {
    void onConnected();
}
