/*
 * Stand-in for the OPPO OCS base SDK's handler callback of LocationClient (under the renamed package `app.location`;
 * not served): a request that waited for the OCS service fails as the client reports an absent service, since the
 * service never comes up here.
 */
package app.location;

import android.os.Message;

public final class HandlerCallbackImpl implements LocationHandler.Callback {
    public HandlerCallbackImpl(LocationClient client) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        ErrorReporter.report("ocs service is unavailable", ((LocationHandler.RequestWrapper<?>) msg.obj).resultCallback);
        return true;
    }
}
