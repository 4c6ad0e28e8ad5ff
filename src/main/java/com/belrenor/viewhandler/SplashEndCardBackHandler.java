/*
 * Decides whether a back press on a SplashEndCardView is handled.
 */
package com.belrenor.viewhandler;

import com.belrenor.condition.ConditionChecks;
import com.belrenor.sdk.basead.ui.SplashEndCardView;

    /**
     * 返回键事件处理器。
     * 检查是否可以关闭，并向监听器发送事件。
     */
    public final class SplashEndCardBackHandler implements ReadyCondition {
        public final SplashEndCardView splashEndCardView;

        public SplashEndCardBackHandler(SplashEndCardView splashEndCardView) {
            this.splashEndCardView = splashEndCardView;
        }

        /**
         * Returns true only when ConditionChecks allows it and a listener exists, and in that case
         * it also sends event 9. Each call that returns true therefore emits one event, so it
         * cannot serve as a plain query.
         */
        @Override
        public boolean isReady() {
            if (!ConditionChecks.check(splashEndCardView.backConfig, splashEndCardView.setting)) {
                return false;
            }
            if (splashEndCardView.mListener != null) {
                splashEndCardView.mListener.onEvent(9);
                return true;
            }
            return false;
        }
    }
