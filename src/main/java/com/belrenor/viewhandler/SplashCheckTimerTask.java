/*
 * Timer task that checks whether the splash view is showing on screen. When it is and
 * ViewUtils.paused is false, it posts one SplashCountdownTask step to the view and moves showState
 * from 3 to 2. Otherwise it moves showState from 2 to 3. Each transition raises its event once:
 * 110 on becoming visible and 111 on becoming hidden.
 */
package com.belrenor.viewhandler;

import android.view.View;
import android.view.ViewParent;

import com.belrenor.sdk.basead.ui.BaseSplashATView;
import com.belrenor.widget.ViewUtils;
import com.belrenor.visibility.VisibilityChecker;

import java.util.TimerTask;

public final class SplashCheckTimerTask extends TimerTask {
    public final BaseSplashATView splashView;

    public SplashCheckTimerTask(BaseSplashATView splashView) {
        super();
        this.splashView = splashView;
    }

    // 检查开屏视图是否可见：可见时推进倒计时并上报 110，否则上报 111
    @Override
    public final void run() {
        BaseSplashATView splashView = this.splashView;
        VisibilityChecker viewChecker = splashView.visibilityChecker;
        
        // Without a parent or a visibility checker, the view counts as hidden.
        if (splashView.getParent() != null && viewChecker != null) {
            ViewParent parent = splashView.getParent();
            if (parent instanceof View && viewChecker.isVisible((View) parent, splashView, 80, 0)) {
                // While paused, the countdown does not advance and the task falls through to the
                // hidden branch.
                if (ViewUtils.paused) {
                } else {
                    // Posted to the view because a TimerTask runs on the Timer's own thread, while
                    // the countdown updates views.
                    splashView.post(new SplashCountdownTask(this));
                    // compareAndSet makes 110 fire only on the change from 3 to 2, not on every
                    // visible tick.
                    if (splashView.showState.compareAndSet(3, 2)) {
                        splashView.notifyInnerAdEvent(110);
                    }
                    return;
                }
            }
        }
        
        if (splashView.showState.compareAndSet(2, 3)) {
            splashView.notifyInnerAdEvent(111);
        }
    }
}
