package com.belrenor.pacing;

/**
 * One offer's row of the my_offer_cap_pacing table: how often and when it was shown on recordDate,
 * with its cap and pacing.
 */
public final class PacingRecord {
    public String offerId;
    public int showNum;
    public long showTime;
    public String recordDate;
    public int offerCap;
    public long offerPacing;
}
