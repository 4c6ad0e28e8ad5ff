/*
 * Tells the shake detector whether a shake may act by asking the ReadyCondition given at
 * construction, and answers false when none was given. PanelCheckCallback is one ReadyCondition;
 * it defers to the panel's back handling.
 */
package com.belrenor.viewhandler;

import com.belrenor.shake.ShakeCheckListener;
import com.belrenor.sdk.basead.ui.ShakeNativeBorderThumbView;

public final class ShakeCheckAdapter implements ShakeCheckListener {
    public final ShakeNativeBorderThumbView view;
    public final ReadyCondition callback;

    public ShakeCheckAdapter(ShakeNativeBorderThumbView view, ReadyCondition callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final boolean isShakeAllowed() {
        String key = view.imageUrl;
        if (callback != null) {
            return callback.isReady();
        }
        return false;
    }
}
