package galbedex.lib.net.callback;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import retrofit2.Response;

/** @noinspection JavaDefaultMethodsNotOverriddenByDelegation*/
public interface BaseRespCallback {
    /**
     * @param response 原始的 retrofit 响应
     */
    default void onOriginResponse(@NonNull Response<ResponseBody> response){

    }
}
