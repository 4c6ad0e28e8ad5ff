/*
 * Closes the info view of a SimplePlayerMediaView and resumes playback.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.SimplePlayerMediaView;

    /**
     * 关闭按钮点击监听器。
     * 隐藏信息视图并恢复播放。
     */
    public final class SimplePlayerCloseListener implements View.OnClickListener {
        public final SimplePlayerMediaView playerMediaView;

        public SimplePlayerCloseListener(SimplePlayerMediaView view) {
            playerMediaView = view;
        }

        @Override
        public void onClick(View v) {
            // infoShowing is cleared at the same time the view is hidden, so the flag matches what
            // is on screen. Without a playerController the view still closes, but playback does
            // not resume.
            playerMediaView.infoShowing = false;
            playerMediaView.infoView.setVisibility(View.GONE);
            if (playerMediaView.playerController != null) {
                playerMediaView.playerController.resume();
            }
        }
    }
