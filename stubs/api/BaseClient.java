/*
 * Stand-in for the OPPO OCS base SDK's BaseClient (under the renamed package `api`; the SDK and the
 * device service it binds to are not to be had): a client for a context and looper, named by its
 * subclass.
 */
package api;

import android.content.Context;
import android.os.Looper;

public abstract class BaseClient implements Api.Client {
    public BaseClient(Context context, Looper looper) {
    }

    public abstract String getClientName();
}
