/*
 * Re-exports the shared include-ids JSON key so bid-token code can use it.
 */
package com.belrenor.bidtoken;

import com.belrenor.prefs.Constants;

public abstract class BidConstants {
    public static final String includeIdsKey = Constants.INCLUDE_IDS_KEY;
}
