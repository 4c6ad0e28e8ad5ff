/*
 * Advances the splash countdown by one step each time it runs on the view's thread. While
 * countdownMillis is positive, it shows the value and subtracts 1000. Once the value reaches 0, it
 * either counts down the end card the same way or closes the splash and marks the countdown
 * finished.
 */
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.BaseSplashATView;

public final class SplashCountdownTask implements Runnable {
    public final SplashCheckTimerTask timerTask;

    public SplashCountdownTask(SplashCheckTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    // 每次执行推进 1000ms 开屏倒计时；倒计时结束后如需展示 EndCard 则继续 EndCard 倒计时
    @Override
    public final void run() {
        BaseSplashATView splashView = timerTask.splashView;
        // Despite its name, this holds countdownMillis, a value in milliseconds.
        long remainingSeconds = splashView.countdownMillis;
        
        // Worked example: countdownMillis 3000 shows 3000, 2000 and 1000 on three runs, then
        // closes on the fourth.
        if (remainingSeconds <= 0) {
            if (splashView.needShowSplashEndCard()) {
                BaseSplashATView splashView2 = timerTask.splashView;
                // EndCard 倒计时tick更新
                splashView2.onSplashEndCardCountDownTick(splashView2.endCardCountdownMillis);
                
                BaseSplashATView splashView3 = timerTask.splashView;
                // The tick shows the value before it is reduced. With 2000 left, the ticks show
                // 2000 and then 1000, and the second run closes the ad.
                long newCountdown = splashView3.endCardCountdownMillis - 1000L;
                splashView3.endCardCountdownMillis = newCountdown;
                
                if (newCountdown <= 0) {
                    // EndCard 倒计时结束
                    splashView3.closeAd(2, true);
                    splashView3.skipView.setText(splashView3.skipText);
                    splashView3.countdownFinished = true;
                }
                return;
            }
            
            // 倒计时结束
            BaseSplashATView splashView2 = timerTask.splashView;
            // After closing, countdownFinished is set, which also lets SplashSkipClickListener
            // accept a skip tap.
            splashView2.closeAd(2, true);
            splashView2.skipView.setText(splashView2.skipText);
            splashView2.countdownFinished = true;
            return;
        }
        
        // 时间没到，更新倒计时
        splashView.updateCountdown(remainingSeconds);
        
        BaseSplashATView splashView2 = timerTask.splashView;
        // Read back through timerTask.splashView, the same view read at the top.
        splashView2.countdownMillis -= 1000L;
    }
}
