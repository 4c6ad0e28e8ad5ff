/* Stand-in for the HMS ads SDK's bidding options of one slot. */
package com.huawei.hms.ads;

public class BiddingParam {
}
