/*
 * Spreads timer tasks over a fixed pool of java.util.Timer threads, and reports each firing to a
 * listener with the task's event id and parameters. beginTimer creates the pool and must come
 * before any setTimer; endTimer cancels every task and timer. mapTask holds at most one live task
 * per id, and setting an id again cancels and replaces the old task. Each timer's taskCount tracks
 * its mapped tasks, and a new task goes to the least loaded timer. Every path that drops a task
 * from the map therefore also decrements its timer's count.
 */
package com.garvetor.base;

import android.annotation.SuppressLint;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * 普通Timer，用task在各线程中分配定时器，之后通过回调得到结果
 * 使用时请确保多重Timer的数量
 */
public final class MtpMultipleTimer 
{
	//私有变量
	private boolean isStarting = false;
	/**
	 * Null outside a beginTimer/endTimer span; the public methods test it to reject calls.
	 */
	private MyTimer[] timers = null;
	private MtpMultipleTimerListener multipleTimerListenter = null;
	/**
	 * Static, so shared by all instances. It holds the scheduled time of the latest firing from
	 * any instance, or the last start time.
	 */
	private static long m_nLatestTick = System.currentTimeMillis();
	/**
	 * Concurrent because timer threads remove one-shot tasks while callers add and remove tasks.
	 */
	private final ConcurrentHashMap<Long, MyTimerTask> mapTask = new ConcurrentHashMap<Long, MyTimerTask>();
	
	/*
	 * 内部类1，用来给timer加上相应的taskCount
	 */
	private class MyTimer extends Timer
	{
		AtomicInteger taskCount = new AtomicInteger(0);	//桶内任务个数
	}
	/*
	 * 内部类2，定时器任务
	 */
	private class MyTimerTask extends TimerTask
	{
		//构造函数
		public MyTimerTask(long eventId, Object oParam1, Object oParam2, long lParam,
				boolean repeat, MtpMultipleTimerListener listenter) 
		{
			this.eventId = eventId;
			this.oParam1 = oParam1;
			this.oParam2 = oParam2;
			this.lParam = lParam;
			this.repeat = repeat;
			this.listenter = listenter;
		}
		//私有变量
		long eventId;
		Object oParam1, oParam2;
		long lParam;
		boolean repeat;
		MtpMultipleTimerListener listenter;
		int index;		//桶所在Index，删除Task时方便减去taskCount
		@Override
		public void run() 
		{
			// A replaced or killed task that was already dispatched finds another entry or none,
			// and returns without firing.
			if(mapTask.get(eventId) != this)
				return;
			
			if(!repeat)
			{
				// The two-argument remove succeeds only if this task is still mapped, so a
				// concurrent replacement is not dropped and the count is decremented only once.
				if(mapTask.remove(eventId, this))
					timers[index].taskCount.getAndDecrement();	//删除task时taskCount减一
			}	
			//记录最近一次调度时间
			m_nLatestTick = scheduledExecutionTime();	
			
			// A per-task listener takes precedence over the shared one from setListenter; with
			// neither, the firing is silent.
			if(listenter != null)
				listenter.timerEvent(eventId, oParam1, oParam2, lParam);
			else if(multipleTimerListenter != null)
				multipleTimerListenter.timerEvent(eventId, oParam1, oParam2, lParam);
		}
	}
	/*
	 * 内部设置定时器接口(private)
	 */
	@SuppressLint("UseValueOf")
	private boolean _setTimer(long eventId, long delay, long period,
			Object oParam1, Object oParam2, long lParam, boolean repeat,
			MtpMultipleTimerListener listenter)
	{
		//初始化MyTimerTask
		MyTimerTask task = new MyTimerTask(eventId, oParam1, oParam2, lParam, repeat, listenter);
		
		//遍历桶，找到taskCount最小的和它的index		
		int index = 0;
		// Example counts [3,1,0,2]: temp drops to 3 and then 1, index 2 is empty and breaks, so
		// index = 2. With [3,1,2] the loop ends at index 3, so tempIndex 1 is used, and ties keep
		// the earlier timer.
		int temp = Integer.MAX_VALUE, tempIndex = 0;
		for(;index < timers.length; index++){
			//找到当前最小的桶,空桶直接使用
			if(timers[index].taskCount.intValue() < temp){
				temp = timers[index].taskCount.intValue();
				if(temp == 0){
					break;
				}
				tempIndex = index;
			}
		}
		if(index >= timers.length)
			index = tempIndex;
		//index此时为桶数组中task数量最小的数组下标
		timers[index].taskCount.getAndIncrement();	//当前最小桶加一
		//把同样的id下的任务覆盖
		MyTimerTask oldTask = mapTask.put(new Long(eventId), task);
		if(oldTask != null){
			oldTask.cancel();
			timers[oldTask.index].taskCount.getAndDecrement();
		}
		// Must be set before scheduling so that run and the kill methods decrement the right
		// timer's count.
		task.index = index;		//存放桶所在Index，删除Task时方便减去taskCount
		if(repeat)
			timers[index].schedule(task, delay, period);
		else
			timers[index].schedule(task, delay);
		
		return true;
	}
	
	public long GetCurrTick()
	{
		return m_nLatestTick;
	}	
	/*
	 * 使用一个线程的定时器
	 */
	public boolean beginTimer()
	{
		return beginTimer(1);
	}
	/*
	 * 开始使用多个定时器线程
	 */
	public boolean beginTimer(int nTime)
	{
		if(isStarting)
			return false;
		
		if(nTime <= 0)
			return false;
		
		m_nLatestTick = System.currentTimeMillis();
		
		timers = new MyTimer[nTime];
		for(int i = 0; i < nTime; ++i)
		{
			timers[i] = new MyTimer();
		}
		
		isStarting = true;
		
		return true;
		
	}
	/*
	 * 结束定时器线程
	 */
	public void endTimer()
	{
		if(!isStarting)
			return;
		
		// Tasks are cancelled and unmapped first; cancelling each Timer then ends its thread and
		// discards its queue.
		for(Map.Entry<Long, MyTimerTask> entry : mapTask.entrySet())
		{
			entry.getValue().cancel();
		}
		
		mapTask.clear();
		
		for(int i = 0; i < timers.length; ++i){
			timers[i].cancel();
		}
		
		timers = null;
		
		isStarting = false;
	}
	/*
	 * 取消Timer表里的定时器Task
	 */
	public boolean killTimer(long eventId)
	{
		// Returns true whether or not the id was mapped.
		if(timers == null)
			return false;
		
		MyTimerTask timerTask = mapTask.remove(eventId);
		if(timerTask != null){
			timerTask.cancel();
			timers[timerTask.index].taskCount.getAndDecrement();
		}
		
		return true;
	}
	
	public void setListenter(MtpMultipleTimerListener listener)
	{
		multipleTimerListenter = listener;
	}
	/*
	 * 设置定时器Task,按连续发包(repeat=true）或者单次发包
	 */
	public boolean setTimer(long eventId, long period, Object oParam1,
			Object oParam2, long lParam, boolean repeat)
	{
		if(timers == null)
			return false;	
		
		MtpAssert.isTrue(period>0);
		
		// The delay equals the period, so the first firing comes one period after the call.
		return _setTimer(eventId, period, period, oParam1, oParam2, lParam, repeat, null);
		
	}
	/*
	 * 设置定时器Task,连续按一定间隔发包(repeat=true）
	 */
	public boolean setTimer(long eventId, long delay, long period,
			Object oParam1, Object oParam2, long lParam)
	{
		if(timers == null)
			return false;
		
		// No assert here; java.util.Timer itself throws IllegalArgumentException for a negative
		// delay or a non-positive period.
		return _setTimer(eventId, delay, period, oParam1, oParam2, lParam, true, null);
		
	}
	/*
	 * 设置定时器Task,按连续发包(repeat=true)或者单次发包
	 */
	public boolean setTimer(long eventId, long period, Object oParam1,
			Object oParam2, long lParam, boolean repeat, MtpMultipleTimerListener listenter)
	{
		if(timers == null)
			return false;
		
		MtpAssert.isTrue(period>0);
		
		return _setTimer(eventId, period, period, oParam1, oParam2, lParam, repeat, listenter);
		
	}
	/*
	 * 设置定时器Task,连续按一定间隔发包(repeat=true)
	 */
	public boolean setTimer(long eventId, long delay, long period,
			Object oParam1, Object oParam2, long lParam, MtpMultipleTimerListener listenter)
	{
		if(timers == null)
			return false;
		
		MtpAssert.isTrue(delay>0);
		MtpAssert.isTrue(period>0);
		return _setTimer(eventId, delay, period, oParam1, oParam2, lParam, true, listenter);
		
	}
	/*
	 * 取消Timer表里的定时器Task
	 */
	public boolean killTimer(int nId)
	{
		if(timers == null)
			return false;
		
		// Matches the high 32 bits of ids. An int argument selects this overload, so killTimer(5)
		// and killTimer(5L) differ.
		return killTimer(nId, true);
	}
	/*
	 * 取消Timer表里的定时器Task,参数forHigh：甄别高低位
	 */
	public boolean killTimer(int nId, boolean forHigh)
	{
		if(timers == null)
			return false;
		
		Iterator<Map.Entry<Long, MyTimerTask>> it = mapTask.entrySet().iterator();
		while(it.hasNext()) 
		{
			MyTimerTask myTimerTask = it.next().getValue();
			if(forHigh)
			{
				// Example: id 0x0000000500000007 has high half 5 and low half 7, so killTimer(5,
				// true) or killTimer(7, false) removes it.
				if((int)(myTimerTask.eventId >>> 32) == nId)
				{
					// Removing through a ConcurrentHashMap iterator is allowed, and the iteration
					// is weakly consistent.
					it.remove();
					myTimerTask.cancel();
					timers[myTimerTask.index].taskCount.getAndDecrement();
				}
			}
			else
			{
				if((int)(myTimerTask.eventId & 0x00000000FFFFFFFFL) == nId)
				{
					it.remove();
					myTimerTask.cancel();
					timers[myTimerTask.index].taskCount.getAndDecrement();
				}
			}
		}
		
		return true;
		
	}
}
