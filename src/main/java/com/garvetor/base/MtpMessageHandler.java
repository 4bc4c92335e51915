package com.garvetor.base;

import android.os.Handler;
import android.os.Message;

/* 
 *Message消息派发处理类
 * 主要用于处理主Message消息队列和工作线程的Message消息队列
 */

public class MtpMessageHandler extends Handler 
{
	/**
	 * The single what-code used for both posting and removing.
	 */
	static final int  MTPMESSAGE = 100; //message what
	private long mMessagePumpDelegateNative = 0;
	
	//native method that handles the pumped message
	private native void jniHandleMessage(long lNativeDelegate);
	
	/**
	 * Private, so no other Java class can construct a handler.
	 */
	private MtpMessageHandler()
	{
		//constructor
	}
	
	@Override  
    public void handleMessage(Message msg)  
    {  
		// The message content is ignored. Every message just calls into native code with the
		// stored pointer.
		jniHandleMessage(mMessagePumpDelegateNative);
	}
	
	public void mtpRemoveMessage()
	{
		//remove the handler's message
		removeMessages(MTPMESSAGE);
	}
	
	public void mtpSendMessage()
	{
		//send empty message to handler's message queue
		sendEmptyMessage(MTPMESSAGE); 
	}
}
