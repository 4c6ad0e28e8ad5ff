/*
 * Bridges MRAID preload results to the owning task's PreloadTask. Success finishes the host with
 * code 2, and an error is passed unchanged to host.onError.
 */
package com.belrenor.preload;

import com.belrenor.error.OfferError;
import com.belrenor.mraid.MraidPreloadCallback;

public final class MraidListener implements MraidPreloadCallback {
    public final MraidPreloadTask owner;

    public MraidListener(MraidPreloadTask owner) {
        this.owner = owner;
    }

    @Override // com.belrenor.mraid.MraidPreloadCallback
    public final void onPreloadSuccess() {
        this.owner.host.finishWith(2);
    }

    @Override // com.belrenor.mraid.MraidPreloadCallback
    public final void onPreloadError(OfferError error) {
        this.owner.host.onError(error);
    }
}
