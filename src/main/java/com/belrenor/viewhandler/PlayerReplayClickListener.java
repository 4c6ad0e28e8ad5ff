/*
 * Turns a replay click on a PlayerView into a call to eventListener.onReplay.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.PlayerView;

    public final class PlayerReplayClickListener implements View.OnClickListener {
        public final PlayerView playerView;

        public PlayerReplayClickListener(PlayerView playerView) {
            this.playerView = playerView;
        }

        @Override
        public void onClick(View v) {
            String tag = PlayerView.TAG;
            // With no eventListener the click is ignored, and the player itself is not restarted
            // here.
            if (playerView.eventListener != null) {
                playerView.eventListener.onReplay();
            }
        }
    }
