/*
 * Turns progress callbacks into listener events for a SplashEndCardView.
 */
package com.belrenor.viewhandler;

import com.belrenor.control.LetterSizeListener;
import com.belrenor.sdk.basead.ui.SplashEndCardView;

    /**
     * 进度监听。
     * 将第二个参数作为事件转发给外部监听器。
     */
    public final class SplashEndCardProgressForwarder implements LetterSizeListener {
        public final SplashEndCardView splashEndCardView;

        public SplashEndCardProgressForwarder(SplashEndCardView splashEndCardView) {
            this.splashEndCardView = splashEndCardView;
        }

        /**
         * The first argument is ignored and the second becomes the event code, so onProgress(3, 9)
         * sends onEvent(9). With no mListener, nothing is sent.
         */
        @Override
        public void onProgress(int p, int cntx) {
            if (splashEndCardView.mListener != null) {
                splashEndCardView.mListener.onEvent(cntx);
            }
        }
    }
