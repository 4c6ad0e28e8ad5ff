/*
 * Receives a success flag, status code, non-null message and an optional typed payload, plus the
 * raw-response hook.
 */
package galbedex.lib.net.callback;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface RespDataCallback<T> extends BaseRespCallback {

    void onResponse(boolean isSuccessful, int code, @NotNull String message, @Nullable T data);
}
