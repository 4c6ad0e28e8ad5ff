/*
 * Base for turning a raw string response into a typed value, which may be null, while keeping an
 * optional callback for that data.
 */
package galbedex.lib.net.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RespDataConverter<T> {
    @Nullable
    private final RespDataCallback<T> callback;

    public RespDataConverter(@Nullable RespDataCallback<T> respDataCallback){
        this.callback = respDataCallback;
    }

    @Nullable
    public final RespDataCallback<T> getCallback(){
        return this.callback;
    }

    @Nullable
    public abstract T convert(@NonNull String str);
}
