/*
 * Receives a success flag, status code and non-null message, with no payload.
 */
package galbedex.lib.net.callback;

import org.jetbrains.annotations.NotNull;

public interface SimpleRespCallback extends BaseRespCallback {
    void onResponse(boolean isSuccessful, int code, @NotNull String message);
}
