/*
 * Gathers the generic request layer and the feature interfaces into one type and adds setup.
 * initialize takes a context, a domain and an optional InitCallback; the base URL, test-server
 * flag and call timeout can be set separately.
 */
package galbedex.lib.net;

import android.content.Context;

import com.google.gson.Gson;

import galbedex.lib.iter.InitCallback;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface Api extends BaseApi,CallApi, PhoneVibrateApi, LocationApi, GeneralApi, CreditQueryApi, FriendPairApi, MockMapApi, MessageApi{

    void initialize(@NotNull Context context, @NotNull String domain, @Nullable InitCallback callback);
    
    @NotNull Gson gson();

    void setBaseUrl(@NotNull String baseUrl);

    void setTestServer(boolean isTestServer);

    void setCallTimeout(int timeout);
}
