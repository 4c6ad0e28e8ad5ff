/*
 * Sends a payload through NetworkClient, records the reply under msg_suc or msg_fail in a Bundle,
 * and passes it to the optional listener.
 */
package app.location2;

import android.os.Bundle;

public class BundleMessenger implements BundleChannel {
    @Override
    public Bundle send(String payload, byte[] rid, ResultListener CB) {
        final Bundle bundle = new Bundle();
        NetworkClient.send(payload, rid, new NetworkClient.ResultCallback() {
            @Override
            public void onFailure(String msg) {
                bundle.putString("msg_fail", msg);
                if (CB != null) CB.onFailure(msg);
            }
            @Override
            public void onSuccess(String msg) {
                bundle.putString("msg_suc", msg);
                if (CB != null) CB.onSuccess(msg);
            }
        });
        // The bundle only holds a message after NetworkClient has invoked the callback.
        return bundle;
    }
}
