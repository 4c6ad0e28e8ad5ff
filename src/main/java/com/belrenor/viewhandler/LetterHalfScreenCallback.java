package com.belrenor.viewhandler;

import com.belrenor.interaction.LetterSizeListener;
import com.belrenor.sdk.basead.ui.LetterHalfScreenATView;

public final class LetterHalfScreenCallback implements LetterSizeListener {
    public final LetterHalfScreenATView view;

    public LetterHalfScreenCallback(LetterHalfScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onAction(int action, int cause) {
        view.handleAction(action, cause);
    }
}
