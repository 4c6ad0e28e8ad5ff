// Stand-in for the ad SDK's EndCardGuideController (not in the tree): the guide shown over an end card; no guide view is drawn here, so it does nothing with the ad's events.
package com.belrenor.creative;

import java.util.HashMap;

public class EndCardGuideController extends AdBaseController {
    @Override
    public void handleEvent(int event, HashMap extra) {
    }
}
