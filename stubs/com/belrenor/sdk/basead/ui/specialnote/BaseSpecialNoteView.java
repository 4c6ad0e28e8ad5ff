// Stand-in for the ad SDK's BaseSpecialNoteView (not in the tree): a plain view of a special note, shown after its delay for its duration.
package com.belrenor.sdk.basead.ui.specialnote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrenor.viewhandler.NoteEventListener;

public class BaseSpecialNoteView extends FrameLayout {
    public int showType;
    public long delayMillis;
    public long durationMillis;
    public NoteEventListener listener;
    private boolean shown;
    private final Runnable show = () -> {
        shown = true;
        setVisibility(View.VISIBLE);
        postDelayed(this::hideNote, durationMillis);
    };

    public BaseSpecialNoteView(Context context) {
        super(context);
    }

    public void initSetting(ViewGroup container, int showType, NoteEventListener listener, long delayMillis, long durationMillis) {
        this.listener = listener;
        reset(showType, delayMillis, durationMillis);
        resume();
    }

    public void reset(int showType, long delayMillis, long durationMillis) {
        this.showType = showType;
        this.delayMillis = delayMillis;
        this.durationMillis = durationMillis;
        setVisibility(View.GONE);
    }

    public boolean hasBeenShow() {
        return shown;
    }

    public void pause() {
        removeCallbacks(show);
    }

    public void resume() {
        postDelayed(show, delayMillis);
    }

    private void hideNote() {
        setVisibility(View.GONE);
    }

    public void release() {
        removeCallbacks(show);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
