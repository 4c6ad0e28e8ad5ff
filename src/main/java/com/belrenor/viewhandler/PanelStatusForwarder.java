/*
 * Forwards LetterSizeListener progress to the PanelView's panelListener, behaving the same as
 * PanelProgressForwarder.
 */
package com.belrenor.viewhandler;

import com.belrenor.control.LetterSizeListener;
import com.belrenor.sdk.basead.ui.PanelView;

    /**
     * 将进度信息转发给PanelView的外部监听。
     */
    public final class PanelStatusForwarder implements LetterSizeListener {
        public final PanelView panelView;

        public PanelStatusForwarder(PanelView panelView) {
            this.panelView = panelView;
        }


        @Override
        public void onProgress(int current, int total) {
            // panelListener is read on each call. When it is null the values are dropped, and when
            // it is set they pass through unchanged.
            PanelActionListener listener = panelView.panelListener;
            if (listener != null) {
                listener.handleAction(current, total);
            }
        }
    }
