/*
 * Adapts PanelEventListener progress callbacks to AsseblemSplashATView.handlePanelEvent.
 */
package com.belrenor.viewhandler;

import com.belrenor.panel.PanelEventListener;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;

    /**
     * 持有AsseblemSplashATView引用，将事件转发给AsseblemSplashATView处理。
     */
    public final class AsseblemSplashProgressForwarder implements PanelEventListener {
        public final AsseblemSplashATView asseblemView;

        public AsseblemSplashProgressForwarder(AsseblemSplashATView asseblemView) {
            this.asseblemView = asseblemView;
        }

        @Override
        public void onProgress(int p, int play) {
            // Both values pass through unchanged and in the same order. There is no null check, so
            // asseblemView must be non-null.
            asseblemView.handlePanelEvent(p, play);
        }
    }
