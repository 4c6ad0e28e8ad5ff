// Stand-in for the ad SDK's LetterHalfScreenATView (not in the tree): a plain ad screen view.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public class LetterHalfScreenATView extends BaseScreenATView {
    public LetterHalfScreenATView(Context context) {
        super(context);
    }
}
