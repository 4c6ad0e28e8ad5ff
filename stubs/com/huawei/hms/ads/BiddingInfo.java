/* Stand-in for the HMS ads SDK's bid of a loaded ad: its price in yuan. */
package com.huawei.hms.ads;

public class BiddingInfo {
    private final float price;

    public BiddingInfo(float price) { this.price = price; }

    public float getPrice() { return price; }
}
