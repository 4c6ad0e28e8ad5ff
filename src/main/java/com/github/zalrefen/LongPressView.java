/*
 * Calls performLongClick once the finger stays down for a set time (2000 ms unless changed)
 * without moving more than 100 pixels on either axis. A delayed runnable is posted on down and
 * removed on a large move, on up or on cancel. While enabled, dispatchTouchEvent returns true and
 * skips super, so normal click and touch listeners do not run.
 */
package com.github.zalrefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 长按识别
 */
public class LongPressView extends View {
    private int downX;
    private int downY;
    /**
     * Checked per axis in raw pixels, with no density scaling.
     */
    private static final int TOUCH_SLOP = 100;//滑动判定
    private boolean hasMoved;
    private int longPressDuration = 2000;
    private Runnable longPressRunnable = this::performLongClick;

    public LongPressView(Context context) {
        super(context);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LongPressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.dispatchTouchEvent(event);
        }
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                downY = eventY;
                hasMoved = false;
                // The duration is read at each down, so a change takes effect from the next press.
                postDelayed(longPressRunnable, longPressDuration);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!hasMoved && (Math.abs(downX - eventX) > TOUCH_SLOP || Math.abs(downY - eventY) > TOUCH_SLOP)) {
                    hasMoved = true;
                    removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                break;
        }
        return true;
    }

    public void setOnLongPressDuration(int millis) {
        longPressDuration = millis;
    }
}
