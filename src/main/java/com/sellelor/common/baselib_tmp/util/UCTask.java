/*
 * execute() hands this job to ThreadPool.executeAsyncTask. run() then calls the subclass's
 * run(T...) with the constructor's params and, if a uiTask was given, passes it to
 * TimerUtil.execute afterwards.
 */
package com.sellelor.common.baselib_tmp.util;

public abstract class UCTask<T> implements Runnable {
	private static final String TAG = "UCTask";

	private T[] params;
	private Runnable uiTask;

	public UCTask(T... params) {
		this.params = params;
	}

	public UCTask(Runnable uiTask, T... params) {
		this(params);
		this.uiTask = uiTask;
	}

	public void execute() {
		ThreadPool.executeAsyncTask(this);
	}

	@Override
	public final void run() {
		run(params);
		if (uiTask != null) {
			TimerUtil.execute(uiTask);
		}
	}

	public abstract void run(T... params);
}
