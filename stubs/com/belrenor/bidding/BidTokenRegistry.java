// Stand-in for the ad SDK's BidTokenRegistry (not in the tree): the bid tokens by key for the current day, and the offers' tracking records by placement.
package com.belrenor.bidding;

import com.belrenor.admodel.AdItem;

import java.util.ArrayList;
import java.util.HashMap;

public class BidTokenRegistry {
    public interface OfferStore {
        ArrayList getOffers();
    }

    public final Object lock = new Object();
    public String tag = "";
    public long period;
    public final HashMap<String, BidTokenListener> listeners = new HashMap<>();
    public final HashMap<String, BidTokenListener> trackers = new HashMap<>();
    public final ArrayList<AdxOfferTrackingRecord> offers = new ArrayList<>();
    public final OfferStore offerStore = () -> new ArrayList<>(offers);

    /** The current day, as days since the epoch. */
    public static long currentPeriod() {
        return System.currentTimeMillis() / 86400000L;
    }

    public static void notifyListeners(BidTokenRegistry registry, int event, String key, AdItem item) {
    }

    public void refresh() {
        trackers.clear();
    }
}
