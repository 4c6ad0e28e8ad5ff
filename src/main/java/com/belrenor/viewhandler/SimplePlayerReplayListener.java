/*
 * Restarts playback when the replay button of a SimplePlayerMediaView is clicked.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.SimplePlayerMediaView;

    /**
     * 重播按钮点击监听器。
     * 重置播放器到初始状态，隐藏重播按钮。
     */
    public final class SimplePlayerReplayListener implements View.OnClickListener {
        public final SimplePlayerMediaView playerMediaView;

        public SimplePlayerReplayListener(SimplePlayerMediaView playerMediaView) {
            this.playerMediaView = playerMediaView;
        }

        @Override
        public void onClick(View v) {
            // With no controller the click does nothing and the replay view stays visible.
            if (playerMediaView.playerController == null) {
                return;
            }
            // replayState and cachedFrame are cleared and the controller's playerListener is
            // reattached before rePlayVideo, so the restart begins fresh and its callbacks reach
            // the controller. The replay view is hidden even when playerView is null.
            if (playerMediaView.playerController.playerView != null) {
                playerMediaView.playerController.replayState = null;
                playerMediaView.playerController.cachedFrame = null;
                playerMediaView.playerController.playerView.setListener(playerMediaView.playerController.playerListener);
                playerMediaView.playerController.playerView.rePlayVideo();
            }
            playerMediaView.replayView.setVisibility(View.GONE);
        }
    }
