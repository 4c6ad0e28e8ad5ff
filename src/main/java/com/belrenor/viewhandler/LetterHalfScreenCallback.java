/*
 * Adapts LetterSizeListener progress reports to the half-screen view by passing the action and
 * cause unchanged to its handleAction.
 */
package com.belrenor.viewhandler;

import com.belrenor.control.LetterSizeListener;
import com.belrenor.sdk.basead.ui.LetterHalfScreenATView;

public final class LetterHalfScreenCallback implements LetterSizeListener {
    public final LetterHalfScreenATView view;

    public LetterHalfScreenCallback(LetterHalfScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onProgress(int action, int cause) {
        view.handleAction(action, cause);
    }
}
