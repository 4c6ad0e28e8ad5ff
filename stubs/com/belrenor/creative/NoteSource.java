// Stand-in for the ad SDK's NoteSource (not in the tree): a special-note controller, as its wrappers hold it; no note view is drawn here, so it does nothing with the ad's events.
package com.belrenor.creative;

import java.util.HashMap;

public class NoteSource extends AdBaseController {
    @Override
    public void handleEvent(int event, HashMap extra) {
    }
}
