/*
 * A BaseStateHolder that only keeps a reference to its BaseShakeView and adds no behaviour of its
 * own.
 */
package com.belrenor.viewhandler;

import com.belrenor.state.BaseStateHolder;
import com.belrenor.sdk.basead.ui.BaseShakeView;

    public final class ShakeStateHolder extends BaseStateHolder {
        public final BaseShakeView shakeView;

        public ShakeStateHolder(BaseShakeView shakeView) {
            super();
            this.shakeView = shakeView;
        }
    }
