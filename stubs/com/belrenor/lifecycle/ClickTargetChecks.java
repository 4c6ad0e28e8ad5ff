// Stand-in for the ad SDK's ClickTargetChecks (not in the tree): whether a click on a creative counts as the ad's own click.
package com.belrenor.lifecycle;

import com.belrenor.admodel.AdItem;
import com.belrenor.session.AdSession;

public class ClickTargetChecks {
    public static boolean isValidClick(AdItem adItem, AdSession session) {
        return adItem != null && session != null;
    }
}
