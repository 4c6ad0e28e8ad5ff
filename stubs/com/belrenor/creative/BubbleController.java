// Stand-in for the ad SDK's BubbleController (not in the tree): the bubbles drawn over an ad; none are drawn here, so it does nothing with the ad's events.
package com.belrenor.creative;

import java.util.HashMap;

public class BubbleController extends AdBaseController {
    @Override
    public void handleEvent(int event, HashMap extra) {
    }
}
