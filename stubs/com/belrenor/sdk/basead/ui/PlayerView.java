// Stand-in for the ad SDK's PlayerView (not in the tree): a plain video player view with its progress marks and listener.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public static final String TAG = "PlayerView";
    public EventListener eventListener;
    public int currentPosition;
    public boolean playStarted;
    public boolean stopped;
    public int firstQuartilePosition;
    public boolean firstQuartileReported;
    public int midpointPosition;
    public boolean midpointReported;
    public int thirdQuartilePosition;
    public boolean thirdQuartileReported;
    public int nearEndPosition;
    public boolean nearEndPending;
    public boolean nearEndDisabled;

    public PlayerView(Context context) {
        super(context);
    }

    public void reportEvent(int event) {
    }

    public interface EventListener {
        void onPlayStart();

        void onTimeUpdate(int position);

        void onProgress(int percent);

        void onNearEnd();

        void onReplay();
    }
}
