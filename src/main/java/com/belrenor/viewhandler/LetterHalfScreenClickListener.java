/*
 * Turns a click on any view it is attached to into handleAction(1, 7) on the half-screen view,
 * with no check of which view was clicked.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.LetterHalfScreenATView;

public final class LetterHalfScreenClickListener implements View.OnClickListener {
    public final LetterHalfScreenATView view;

    public LetterHalfScreenClickListener(LetterHalfScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.handleAction(1, 7);
    }
}
