/*
 * Receives the outcome of an ad load as the ad, which may be null, and a success flag.
 */
package org.nordaren.quaterex;

import androidx.annotation.Nullable;

import org.nordaren.quaterex.base.Ad;

public interface AdLoadListener  {
    void onLoadResult(@Nullable Ad ad, boolean isLoadResultSuccess);
}
