// Stand-in for the ad SDK's AdIdProvider (not in the tree): the device's advertising id when no Google Play services answer; none is kept here.
package com.belrenor.prefs;

import android.content.Context;

public class AdIdProvider {
    public static AdIdentifier getIdentifier(Context context) {
        return new AdIdentifier("");
    }
}
