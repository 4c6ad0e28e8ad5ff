/*
 * Stand-in for the OPPO OCS base SDK's Api (under the renamed package `api`; not served): the client
 * type and the builder through which an API makes its client.
 */
package api;

import android.content.Context;
import android.os.Looper;

import internal.ClientSettings;

public final class Api {
    public interface Client {
    }

    public abstract static class AbstractClientBuilder {
        public AbstractClientBuilder(int variant) {
        }

        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj);
    }
}
