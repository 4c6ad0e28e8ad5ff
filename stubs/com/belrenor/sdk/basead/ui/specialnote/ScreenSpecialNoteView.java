// Stand-in for the ad SDK's ScreenSpecialNoteView (not in the tree): the plain special-note view of a note over a full-screen ad.
package com.belrenor.sdk.basead.ui.specialnote;

import android.content.Context;

public class ScreenSpecialNoteView extends BaseSpecialNoteView {
    public ScreenSpecialNoteView(Context context) {
        super(context);
    }
}
