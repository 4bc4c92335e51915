/*
 * Runs worker threads whose body is the subclass's threadRun, and keeps each started worker in
 * lstThread until its run returns. The end methods select workers by id, type, object or all of
 * them. They clear each worker's running flag, interrupt it if isCanInterruptByEnd allows, and
 * then join outside the lock, because a finishing worker takes that same lock to remove itself.
 * Ending only signals and waits, so threadRun should poll isThreadStop or check interruption to
 * return promptly.
 */
package com.garvetor.base;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class MtpMultipleThread 
{
	private final LinkedList<SingleThread> lstThread;
	
	public MtpMultipleThread()
	{
		lstThread = new LinkedList<SingleThread>();
	}
	/*
	 * 由用户填写具体的工作线程,当停止线程时若想让当原线程马上停止工作，需在实现类中处理中断(isInterrupt)
	 */
	protected abstract int threadRun(Thread cThread, int threadType, Object oParam, long lParam);
	
	
	/*
	 * 开始线程,并指定Thread Name
	 */
	public long beginOneThread(int threadType, String strThreadName, Object oParam, long lParam)
	{
		final SingleThread sinThread = new SingleThread();
		sinThread.oParam = oParam;
		sinThread.lParam = lParam;
		sinThread.threadType = threadType;
		sinThread.setName(strThreadName);
		//开始进行工作
		synchronized (lstThread) 
		{
			// Started under the lock, so a thread that ends at once removes itself only after it is listed.
			sinThread.startWork();
			lstThread.add(sinThread);
		}
		
		// This id is what endOneThread(long) matches.
		return sinThread.getId();
	}
	/*
	 * beginSomeThread : 线程名自动追加Index
	 */
	public int beginSomeThread(int threadType, int iThreadNum, String strThreadName, Object oParam, long lParam)
	{
		int i = 0;
		for(; i < iThreadNum; i++)
		{
			// Names get an index suffix, so "worker" with 3 threads gives worker0, worker1 and
			// worker2. The return value is simply iThreadNum.
			beginOneThread(threadType, strThreadName + Integer.toString(i), oParam, lParam);
		}
		return iThreadNum;
	}
	/*
	 * 停止多线程
	 */
	public void endAllThread()
	{
		ArrayList<SingleThread> arrayList = new ArrayList<SingleThread>();
		synchronized (lstThread) 
		{
			for(SingleThread thread : lstThread)
			{
				// stopWork returns false for a worker already stopped, so that worker is not
				// interrupted again but is still joined below.
				if(thread.stopWork())
				{
					/*
					 * 若需要中断则直接在上级事先声明需要按照何种方式进行中断
					 */
					if(isCanInterruptByEnd(thread.threadType))
					{
						thread.interrupt();
					}
				}
					
				
				arrayList.add(thread);
			}
		}
		
		// Joining while holding lstThread would deadlock, since each finishing worker must lock it
		// to remove itself. An interrupted join is swallowed and the loop continues with the rest.
		for(int i=0; i < arrayList.size(); i++)
		{
			SingleThread thread = arrayList.get(i);
			try 
			{
				thread.join();
			} 
			catch (InterruptedException e) 
			{
			}
		}
	}
	/*
	 * 是否在结束线程时中断
	 */
	protected boolean isCanInterruptByEnd(int threadType)
	{
		// By default every type is interrupted; override to return false for types whose threadRun
		// must finish its current work.
		return true;
	}
	/*
	 * 结束指定线程
	 */
	public void endOneThread(Thread cThread)
	{
		// A Thread not created by this class throws ClassCastException here.
		SingleThread sinThread = (SingleThread)cThread;
		boolean bJoin = false;
		
		synchronized (lstThread) 
		{
			// A worker no longer listed (already finished) is neither stopped nor joined.
			if(lstThread.contains(sinThread))
			{
				if(sinThread.stopWork())
				{
					if(isCanInterruptByEnd(sinThread.threadType))
					{
						sinThread.interrupt();
					}
					bJoin = true;
				}
			}
		}
		
		//在锁外等待,线程结束时需要获取lstThread锁来移除自身
		if(bJoin)
		{
			try 
			{
				sinThread.join();
			} 
			catch (InterruptedException e)
			{
			}
		}
	}
	/*
	 * 结束多线程通过Type
	 */
	public void endSomeThread(int threadType)
	{
		ArrayList<SingleThread> arrayList = new ArrayList<SingleThread>();
		synchronized (lstThread) 
		{
			for(SingleThread thread : lstThread)
			{
				if(thread.threadType != threadType)	//若不为线程号则下轮继续
					continue;
				
				if(thread.stopWork())
				{
					/*
					 * 若需要中断则直接在上级事先声明需要按照何种方式进行中断
					 */
					if(isCanInterruptByEnd(thread.threadType))
					{
						thread.interrupt();
					}
				}
					
				
				arrayList.add(thread);
			}
		}
		
		for(int i=0; i < arrayList.size(); i++)
		{
			SingleThread thread = arrayList.get(i);
			try 
			{
				thread.join();
			} 
			catch (InterruptedException e) 
			{
			}
		}
	}
	
	public int getThreadCount()
	{
		synchronized (lstThread) 
		{	
			return lstThread.size();
		}
	}
	
	public boolean isThreadStop(Thread cThread)
	{
		SingleThread sinThread = (SingleThread)cThread;
		// Reads the volatile flag, so a worker polling this sees an end call made from another
		// thread.
		return !sinThread.running;
	}
	/*
	 * getThreadCount By ThreadType
	 */
	public int getThreadCount(int threadType)
	{
		synchronized (lstThread) 
		{	
			int count = 0;
			for(SingleThread thread : lstThread)
			{
				if(thread.threadType == threadType)
					++count;
			}
			
			return count;
		}
	}
	
	/*
	 * 结束指定线程
	 */
	public void endOneThread(long tdID)
	{
		SingleThread joinThread = null;
		synchronized (lstThread) 
		{
			for(SingleThread thread : lstThread)
			{
				// Thread ids are unique among live threads, so the first match ends the search.
				if(thread.getId() == tdID)
				{
					if(thread.stopWork())
					{
						if(isCanInterruptByEnd(thread.threadType))
						{
							thread.interrupt();
						}
							
						joinThread = thread;
					}
					break;
				}
			}
		}
		
		//在锁外等待,线程结束时需要获取lstThread锁来移除自身
		if(joinThread != null)
		{
			try 
			{
				joinThread.join();
			} 
			catch (InterruptedException e)
			{
			}
		}
	}
	
	class SingleThread extends Thread
    {		
		int threadType = 0;
		Object oParam = null;
		long lParam = 0;
		/**
		 * Volatile because the ending thread writes it while the worker reads it through
		 * isThreadStop.
		 */
		volatile boolean running = false;
		
		public void run()
    	{
			// The int returned by threadRun is discarded.
			threadRun(this, threadType, oParam, lParam);
			/*
			 * 当Thread已结束工作就从列表中移除
			 */
			synchronized (lstThread) 
			{
				// The break right after remove keeps the for-each from touching its iterator
				// again, which would otherwise throw ConcurrentModificationException.
				for(SingleThread thread : lstThread)
				{
					if(thread.getId() == this.getId())
					{
						lstThread.remove(thread);
						break;
					}
				}
			}
    	}
		/*
		 * .开始线程运行,线程未运行才可以运行
		 */
		public void startWork() 
		{
			// Guards against a second start, which Thread.start would reject with
			// IllegalThreadStateException.
			if(running)
				return;
			
			running = true;
			start();
		}
		/*
		 * .停止线程运行,线程运行中才可以停止
		 */
		public boolean stopWork() 
		{
			if(!running)
				return false;
			running = false;
			return true;
		}
    }
}
