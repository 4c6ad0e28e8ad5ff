/*
 * Two-way result callback: onSuccess carries no data, and onFailure carries an OfferError.
 */
package com.belrenor.preload;

import com.belrenor.error.OfferError;

public interface LoadCallback {
    void onSuccess();

    void onFailure(OfferError error);
}
