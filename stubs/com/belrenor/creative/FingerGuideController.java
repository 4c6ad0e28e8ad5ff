// Stand-in for the ad SDK's FingerGuideController (not in the tree): the finger icon that guides a click; no guide view is drawn here, so it does nothing with the ad's events.
package com.belrenor.creative;

import java.util.HashMap;

public class FingerGuideController extends AdBaseController {
    @Override
    public void handleEvent(int event, HashMap extra) {
    }
}
