/*
 * Read-only contract for an analytics event: its name, string parameters and duration.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import java.util.HashMap;

public interface IUMengBaseEvent
{
	//获取事件名字
	public String getmEventName();
	
	//获取事件参数
	public HashMap<String, String> getmParam();
	
	//获取事件时长
	public long getmDuration();
}
