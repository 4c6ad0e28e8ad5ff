/*
 * Plain data holder for one ADX offer tracking event, identified by placement, DSP and offer, with
 * a toString that prints each field.
 */
package com.belrenor.bidding;

/**
 * Tracking record of an ADX offer.
 */
public final class AdxOfferTrackingRecord {

    public String placementId;

    public String dspId;

    public String offerId;

    /**
     * Tracking event type.
     */
    public int tkType;

    public String extraInfo;

    @Override
    public final String toString() {
        // String concatenation prints null fields as null and the int tkType without quotes.
        return "AdxOfferTrackingRecordBean{" +
                "placementId='" + placementId +
                "', dspId='" + dspId +
                "', offerId='" + offerId +
                "', tkType=" + tkType +
                ", extraInfo='" + extraInfo +
                "'}";
    }
}
