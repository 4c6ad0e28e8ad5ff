// Stand-in for the ad SDK's QuickClickController (not in the tree): the quick-click prompt; no prompt is drawn here, so it does nothing with the ad's events.
package com.belrenor.creative;

import java.util.HashMap;

public class QuickClickController extends AdBaseController {
    @Override
    public void handleEvent(int event, HashMap extra) {
    }
}
