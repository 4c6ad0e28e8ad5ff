/*
 * Implements PanelActionListener for a FullScreenATView. Progress goes straight to
 * handlePanelEvent, while back presses are filtered before they become a panel event.
 */
package com.belrenor.viewhandler;

import android.app.Dialog;

import com.belrenor.condition.ConditionChecks;
import com.belrenor.sdk.basead.ui.FullScreenATView;

    /**
     * FullScreenATView的内部半屏横幅状态监听。
     * 将广告播放进度和事件转发给FullScreenATView处理。
     */
    public final class FullScreenStateListener implements PanelActionListener {
        public final FullScreenATView fullScreenView;

        public FullScreenStateListener(FullScreenATView fullScreenView) {
            this.fullScreenView = fullScreenView;
        }

        @Override
        public void handleAction(int current, int total) {
            fullScreenView.handlePanelEvent(current, total);
        }

        /**
         * Returns true only when the back press was consumed. The checks run in order:
         * ConditionChecks must allow back, a showing dialog blocks it, and then backEnabled must
         * be set and panelClosing clear. Only when all pass is handlePanelEvent(4, 5) called.
         */
        @Override
        public boolean handleBack() {
            // 检查是否可以点击返回按钮
            if (!ConditionChecks.check(fullScreenView.backConfig, fullScreenView.setting)) {
                return false;
            }
            // 检查对话框状态
            if (fullScreenView.dialogHolder != null) {
                Dialog dialog = fullScreenView.dialogHolder.dialog;
                if (dialog != null && dialog.isShowing()) {
                    return false;
                }
            }
            // 返回键触发面板事件
            if (fullScreenView.backEnabled && !fullScreenView.panelClosing) {
                fullScreenView.handlePanelEvent(4, 5);
                return true;
            }
            return false;
        }
    }
