package com.sellelor.sdk.control.util.timer;

import android.os.Handler;
import android.os.Looper;

/** Runs a processor every given number of milliseconds on the main thread until stopped (written from its callers). */
public class TimerHelper {
    private final long intervalMs;
    private final ITimerProcessor processor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                processor.process();
                handler.postDelayed(this, intervalMs);
            }
        }
    };

    public TimerHelper(long intervalMs, ITimerProcessor processor) {
        this.intervalMs = intervalMs;
        this.processor = processor;
    }

    public void startTimer() {
        startTimer(false);
    }

    /** Starts ticking; with immediately the first tick runs at once. */
    public void startTimer(boolean immediately) {
        if (!running) {
            running = true;
            handler.postDelayed(tick, immediately ? 0 : intervalMs);
        }
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
