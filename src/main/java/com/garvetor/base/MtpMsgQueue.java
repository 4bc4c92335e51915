/*
 * Wraps a LinkedBlockingQueue of MtpMsg as a producer/consumer queue. postMsg adds messages, and
 * getMsg blocks until one arrives and copies its fields into a caller-owned MtpMsg. MSG_QUIT acts
 * as a stop signal: getMsg and peekMsg return false on it. Posting MSG_QUIT goes through
 * postQuitMsg, which by default clears pending messages first so the quit is seen next. Posting
 * several quits lets several consumers of one queue each receive one.
 */
package com.garvetor.base;

import java.util.concurrent.LinkedBlockingQueue;

/*
 * 消息队列实现类,实现了Post/Get消息
 * 可由用户自行设定消息队列大小
 * 另：退出消息消息号:MtpMsg.MSG_QUIT，会自动处理好退出操作
 */
public final class MtpMsgQueue 
{
	private final LinkedBlockingQueue<MtpMsg> queueMsg;

	public MtpMsgQueue() 
	{
		queueMsg = new LinkedBlockingQueue<MtpMsg>();		//默认最大值Integer.MAX_VALUE
	}
	
	/*
	 * 消息队列固定大小
	 */
	public MtpMsgQueue(int nMaxSize) 
	{
		// With a bound, offer returns false when the queue is full instead of blocking. A
		// non-positive nMaxSize makes LinkedBlockingQueue throw IllegalArgumentException.
		queueMsg = new LinkedBlockingQueue<MtpMsg>(nMaxSize);
	}
	/*
	 * 取消息,如果消息队列为空,会阻塞线程
	 * 返回true:无退出消息;false:退出消息或被中断
	 */
	public boolean getMsg(MtpMsg oMtpMsg)
	{
		try 
		{
			// take removes the message, so a quit is consumed by exactly one getMsg caller.
			MtpMsg msg = queueMsg.take();
			oMtpMsg.message = msg.message;
			oMtpMsg.oParam = msg.oParam;
			oMtpMsg.lParam = msg.lParam;
			if(oMtpMsg.message != MtpMsg.MSG_QUIT)
				return true;
		} 
		catch(InterruptedException e)
		{
			// The caller's message is left unchanged. Because take threw, the thread's interrupt
			// status is already cleared.
			return false;
		}
		return false;
	}
	/*
	 * 取当前队列消息数
	 */
	public int getMsgCount()
	{
		return queueMsg.size();
	}
	/*
	 * 查看队列头的消息
	 */
	public boolean peekMsg(MtpMsg oMtpMsg)
	{
		// peek neither removes nor blocks, and false covers both an empty queue and a quit at the
		// head.
		MtpMsg msg = queueMsg.peek();
		if(msg != null)
		{
			oMtpMsg.message = msg.message;
			oMtpMsg.oParam = msg.oParam;
			oMtpMsg.lParam = msg.lParam;
			if(oMtpMsg.message != MtpMsg.MSG_QUIT)
				return true;
			else 
				return false;
		}
		return false;
	}
	/*
	 * 投递消息,退出消息按postQuitMsg处理
	 */
	public boolean postMsg(int message, Object oParam, long lParam)
	{
		if(message == MtpMsg.MSG_QUIT)
			return postQuitMsg();
		
		MtpMsg newmsg = new MtpMsg();
		newmsg.message = message;
		newmsg.oParam = oParam;
		newmsg.lParam = lParam;
		return queueMsg.offer(newmsg);
	}
	/*
	 * 投递批量消息,(不常用)
	 * 有消息投递失败即返回false
	 */
	public boolean postMsg(MtpMsg[] msgs)
	{
		// Stops at the first failed offer, leaving earlier messages queued. Quit messages in the
		// array get no special handling and nothing is cleared.
		for(int i = 0; i < msgs.length; i++)
			if(!queueMsg.offer(msgs[i]))
				return false;
		
		return true;
	}
	/*
	 * 投递退出消息,默认清空队列消息,然后发送1条退出消息
	 */
	public boolean postQuitMsg()
	{
		return postQuitMsg(true);
	}
	public boolean postQuitMsg(boolean bIsClear)
	{
		if(bIsClear)
			queueMsg.clear();
		
		MtpMsg quitmsg = new MtpMsg();
		quitmsg.message = MtpMsg.MSG_QUIT;
		quitmsg.oParam = null;
		quitmsg.lParam = 0;
		return queueMsg.offer(quitmsg);
	}
	/*
	 * 投递多条退出消息,默认清空队列消息
	 */
	public boolean postQuitMsg(int iNum)
	{
		return postQuitMsg(iNum, true);
	}
	public boolean postQuitMsg(int iNum, boolean bIsClear)
	{
		if(bIsClear)
			queueMsg.clear();
		
		for(int i=0; i < iNum; i++)
		{
			MtpMsg quitmsg = new MtpMsg();
			quitmsg.message = MtpMsg.MSG_QUIT;
			quitmsg.oParam = null;
			quitmsg.lParam = 0;
			// The offer result is ignored, so true is returned even if a bounded queue was full.
			queueMsg.offer(quitmsg);
		}
		return true;
	}

}
