// Stand-in for the ad SDK's BasePlayerView (not in the tree): a plain video player view that plays nothing and keeps its mute state.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class BasePlayerView extends FrameLayout {
    public boolean mute;
    public Listener listener;

    public BasePlayerView(Context context) {
        super(context);
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void rePlayVideo() {
    }

    public interface Listener {
    }

    /** Drives a player view: pause, resume and replay. */
    public static class Controller {
        public BasePlayerView playerView;
        public Listener playerListener;
        public Object replayState;
        public Bitmap cachedFrame;

        public void pause() {
        }

        public void resume() {
        }
    }
}
