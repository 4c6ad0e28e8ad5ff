/*
 * Wraps a BaseScreenATView as a ScreenRef, so callbacks can cast it back to reach the screen view.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

/**
 * Holds a reference to a BaseScreenATView.
 */
public final class BaseScreenViewRef implements ScreenRef {
    public final BaseScreenATView screenView;

    public BaseScreenViewRef(BaseScreenATView screenView) {
        this.screenView = screenView;
    }
}
