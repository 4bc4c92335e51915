package com.garvetor.base;

/**
 * Mutable holder that the queue copies field by field. Message number MSG_QUIT (1) is reserved.
 */
public final class MtpMsg
{
	/*
	 * 退出消息
	 */
	public final static int MSG_QUIT = 1;
	/*
	 * 消息号
	 */
	public int message = 0;
	/*
	 * 任意对象参数
	 */
	public Object oParam = null;
	/*
	 * Long型参数(MS_WINDOWS: lParam)
	 */
	public long lParam = 0;
}
