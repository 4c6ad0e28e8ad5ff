/*
 * Forwards LetterSizeListener progress to AsseblemSplashATView.handlePanelEvent, matching what
 * AsseblemSplashProgressForwarder does for the other listener type.
 */
package com.belrenor.viewhandler;

import com.belrenor.control.LetterSizeListener;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;

    /**
     * 进度监听，持有AsseblemSplashATView引用，将事件转发给AsseblemSplashATView处理。
     */
    public final class AsseblemSplashProgressListener implements LetterSizeListener {
        public final AsseblemSplashATView asseblemView;

        public AsseblemSplashProgressListener(AsseblemSplashATView fullScreen) {
            this.asseblemView = fullScreen;
        }

        @Override
        public void onProgress(int p, int currentCT) {
            // Arguments pass through unchanged, and a null view would throw here.
            asseblemView.handlePanelEvent(p, currentCT);
        }
    }
