// Stand-in for the ad SDK's DoubleRewardEntryController (not in the tree): the entry to a rewarded video's double reward; no entry view is drawn here, so it does nothing with the ad's events.
package com.belrenor.doublereward;

import com.belrenor.creative.AdBaseController;

import java.util.HashMap;

public class DoubleRewardEntryController extends AdBaseController {
    @Override
    public void handleEvent(int event, HashMap extra) {
    }
}
