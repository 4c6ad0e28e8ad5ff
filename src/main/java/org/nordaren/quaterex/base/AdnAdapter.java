/*
 * Wraps one ad network SDK, reporting its version and initializing it against a provider with a
 * completion callback.
 */
package org.nordaren.quaterex.base;

import androidx.annotation.NonNull;

import org.nordaren.quaterex.InitCallback;

public interface AdnAdapter {
    @NonNull String getSDKVersion();
    void init(@NonNull AdProvider provider, @NonNull InitCallback callback);
}
