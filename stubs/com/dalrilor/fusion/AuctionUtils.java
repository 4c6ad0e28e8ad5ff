// Stand-in for the BeiZi SDK's AuctionUtils (ad SDK, not served): an ad's auction info.
package com.dalrilor.fusion;

public class AuctionUtils {
}
