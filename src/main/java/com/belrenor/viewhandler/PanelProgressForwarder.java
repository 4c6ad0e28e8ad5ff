/*
 * Passes progress callbacks from a LetterSizeListener source to the PanelView's panelListener
 * without changing them.
 */
package com.belrenor.viewhandler;

import com.belrenor.control.LetterSizeListener;
import com.belrenor.sdk.basead.ui.PanelView;

    /**
     * 将进度信息转发给PanelView的外部监听。
     */
    public final class PanelProgressForwarder implements LetterSizeListener {
        public final PanelView panelView;

        public PanelProgressForwarder(PanelView panelView) {
            this.panelView = panelView;
        }

        @Override
        public void onProgress(int current, int total) {
            // The listener is read at call time, so one set or cleared after this forwarder was
            // built is honoured. When it is null, the progress is dropped.
            PanelActionListener listener = panelView.panelListener;
            if (listener != null) {
                listener.handleAction(current, total);
            }
        }
    }
