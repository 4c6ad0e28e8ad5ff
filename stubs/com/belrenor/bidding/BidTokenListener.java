// Stand-in for the ad SDK's BidTokenListener (not in the tree): the bid tokens seen for one key, and the tracking records handed to it.
package com.belrenor.bidding;

import java.util.ArrayList;

public class BidTokenListener {
    public final ArrayList<String> tokens = new ArrayList<>();
    public final ArrayList<AdxOfferTrackingRecord> records = new ArrayList<>();

    public void onTokenAdded(String token) {
        tokens.add(token);
    }

    public void onTokenUpdated(String token) {
        tokens.remove(token);
        tokens.add(token);
    }

    public void handle(AdxOfferTrackingRecord record) {
        records.add(record);
    }
}
