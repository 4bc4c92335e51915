/*
 * Runs execute with the constructor's arguments, then hands any set callback to TimerUtil2.post2;
 * run is final, so subclasses supply only execute.
 */
package com.sellelor.uc.base.util;

/**
 * 具备任意个数参数的任务Task
 * 
 * <br>
 */
public abstract class ParamTask<T> implements Runnable {
    private Runnable callback;
    private T[] args;

    public ParamTask(T... args) {
        this.args = args;
    }

    @Override
    public final void run() {
        execute(args);
        Runnable callback = this.callback;
        if (callback != null) {
            TimerUtil2.post2(callback);
        }
    }

    public abstract void execute(T... args);

}
