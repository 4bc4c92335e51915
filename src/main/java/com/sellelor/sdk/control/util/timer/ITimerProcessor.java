package com.sellelor.sdk.control.util.timer;

/** Work a TimerHelper runs at each tick, on the main thread (written from its callers). */
public interface ITimerProcessor {
    void process();
}
