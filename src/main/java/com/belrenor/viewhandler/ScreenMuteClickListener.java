/*
 * Toggles video sound for a full-screen ad view. It reads the mute state from the playback timer's
 * player view, then writes the opposite value to the view's muted flag, the player and the
 * playback timer, so all three agree. Clicks are ignored until both the timer and the player are
 * set.
 */
package com.belrenor.viewhandler;

import android.view.View;

import com.belrenor.sdk.basead.ui.BaseScreenATView;
import com.belrenor.sdk.basead.ui.animplayerview.BasePlayerView;

public final class ScreenMuteClickListener implements View.OnClickListener {
    public final BaseScreenATView view;

    public ScreenMuteClickListener(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.playbackTimer == null || view.player == null) {
            return;
        }
        BasePlayerView pv = view.playbackTimer.playerView;
        // Without a player view the state is treated as unmuted
        boolean currentlyMuted = pv != null && pv.isMute();
        if (!currentlyMuted) {
            view.muted = true;
            view.player.setMute(true);
            view.playbackTimer.setMuted(true);
        } else {
            view.muted = false;
            view.player.setMute(false);
            view.playbackTimer.setMuted(false);
        }
    }
}
