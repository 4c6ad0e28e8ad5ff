/*
 * Holds a single BaseATView reference in a final field, so it can be passed around as one object.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.BaseATView;

/**
 * Holds a reference to a BaseATView (or subclass).
 */
public final class BaseATViewRef {
    public final BaseATView adView;

    public BaseATViewRef(BaseATView adView) {
        this.adView = adView;
    }
}
