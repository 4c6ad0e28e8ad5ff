// Stand-in for the ad SDK's SimpleSpecialNoteView (not in the tree): the plain special-note view of a note in a small ad's view.
package com.belrenor.sdk.basead.ui.specialnote;

import android.content.Context;

public class SimpleSpecialNoteView extends BaseSpecialNoteView {
    public SimpleSpecialNoteView(Context context) {
        super(context);
    }
}
