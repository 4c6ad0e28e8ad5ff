// Stand-in for the ad SDK's PriceFormatter (not in the tree): writes a bid price for a win notice's ${AUCTION_PRICE}.
package com.belrenor.price;

import com.belrenor.placement.Placement;

import java.math.BigDecimal;

public class PriceFormatter {
    public static String formatPrice(Placement placement, double price) {
        return BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
    }
}
