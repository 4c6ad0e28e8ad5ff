package com.belrenor.offer;

/**
 * An offer whose shows are capped: its id, how many shows a day it may have (offerCap) and the
 * pacing between two shows (offerPacing).
 */
public class TrackedAd {
    public String offerId;
    public int offerCap;
    public long offerPacing;
}
