/*
 * Receives the outcome of a login with a provider, identified by its code. The outcome is a
 * success carrying user info, an error with a numeric code and an optional message, or a
 * cancellation.
 */
package com.github.dormedor.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.entity.OpenPlatformUserInfo;

public interface LoginCallback {
    void onSuccess(@NonNull String providerCode, @NonNull OpenPlatformUserInfo userInfo);

    void onError(@NonNull String providerCode, int errorCode, @Nullable String errorMessage);

    void onCancel(@NonNull String providerCode);
}
