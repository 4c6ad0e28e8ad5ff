package galbedex.lib.net.callback;

import annotations.NotNull;

public interface SimpleRespCallback extends BaseRespCallback {
    void onResponse(boolean isSuccessful, int code, @NotNull String message);
}
