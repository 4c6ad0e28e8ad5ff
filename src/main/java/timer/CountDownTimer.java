package timer;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

/** Calls {@link #onTick()} every period after a delay, on the main thread when asked, until stopped. */
public abstract class CountDownTimer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final boolean onMainThread;
    private Timer timer;

    public CountDownTimer(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    public abstract void onTick();

    public synchronized void start(long delay, long period) {
        stop();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (onMainThread) MAIN.post(CountDownTimer.this::tick);
                else tick();
            }
        }, delay, period);
    }

    private void tick() {
        if (isRunning()) onTick();
    }

    public synchronized boolean isRunning() {
        return timer != null;
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void cancel() {
        stop();
    }
}
