package com.belrenor.ads2;

import com.belrenor.error.OfferError;

/**
 * Events of a shown ad: shown, clicked, closed, deep link opened or not, and a failed show.
 */
public interface AdCloseListener {
    void onAdShow(AdEventInfo eventInfo);

    void onAdClick(AdEventInfo eventInfo);

    void onAdClosed();

    void onDeeplinkCallback(boolean isSuccess);

    void onShowFailed(OfferError error);
}
