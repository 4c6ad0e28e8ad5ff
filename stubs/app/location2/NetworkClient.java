// Stand-in for the Tencent location SDK's NetworkClient (not served; the code names it app.location2.NetworkClient):
// the SDK's location server can't be had, so every send fails at once with that reason.
package app.location2;

public final class NetworkClient {
    private NetworkClient() {
    }

    public interface ResultCallback {
        void onFailure(String msg);

        void onSuccess(String msg);
    }

    public static void send(String payload, byte[] rid, ResultCallback callback) {
        callback.onFailure("no location server");
    }
}
