/*
 * Handles position messages for a PlayerView, taking msg.what as the current position, and turns
 * them into one-time playback callbacks and reported events. It reads and updates flags shared
 * with PlayerView, so each milestone fires at most once while its flag stays set.
 */
package com.belrenor.viewhandler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belrenor.sdk.basead.ui.PlayerView;

    public final class PlayerProgressHandler extends Handler {
        public final PlayerView playerView;

        public PlayerProgressHandler(PlayerView playerView, Looper looper) {
            super(looper);
            this.playerView = playerView;
        }

        @Override
        public void handleMessage(Message msg) {
            String tag = PlayerView.TAG;
            // While eventListener is null nothing happens, not even an update of the stored
            // position.
            if (playerView.eventListener != null) {
                playerView.currentPosition = msg.what;
                // The first message after start fires onPlayStart and event 202 once, unless
                // stopped is set.
                if (!playerView.playStarted && !playerView.stopped) {
                    playerView.playStarted = true;
                    playerView.eventListener.onPlayStart();
                    playerView.reportEvent(202);
                }
                if (playerView.eventListener != null) {
                    playerView.eventListener.onTimeUpdate(playerView.currentPosition);
                }
                // The else-if chain reports at most one milestone per message. If a single message
                // jumps from 0 past the midpoint, it fires 25 with event 203, and 50 with event
                // 204 waits for the next message.
                if (!playerView.firstQuartileReported && playerView.currentPosition >= playerView.firstQuartilePosition) {
                    playerView.firstQuartileReported = true;
                    if (playerView.eventListener != null) {
                        playerView.eventListener.onProgress(25);
                    }
                    playerView.reportEvent(203);
                } else if (!playerView.midpointReported && playerView.currentPosition >= playerView.midpointPosition) {
                    playerView.midpointReported = true;
                    if (playerView.eventListener != null) {
                        playerView.eventListener.onProgress(50);
                    }
                    playerView.reportEvent(204);
                } else if (!playerView.thirdQuartileReported && playerView.currentPosition >= playerView.thirdQuartilePosition) {
                    playerView.thirdQuartileReported = true;
                    if (playerView.eventListener != null) {
                        playerView.eventListener.onProgress(75);
                    }
                    playerView.reportEvent(205);
                }
                // onNearEnd fires once, when the event is still pending, not disabled, and the
                // position has reached nearEndPosition. Clearing nearEndPending stops it from
                // repeating.
                if (!playerView.nearEndDisabled && playerView.nearEndPending && playerView.currentPosition >= playerView.nearEndPosition && playerView.eventListener != null) {
                    playerView.nearEndPending = false;
                    playerView.eventListener.onNearEnd();
                }
            }
        }

    }
