package galbedex.lib.net.callback;

import annotations.NotNull;
import annotations.Nullable;

public interface RespDataCallback<T> extends BaseRespCallback {

    void onResponse(boolean isSuccessful, int code, @NotNull String message, @Nullable T data);
}
