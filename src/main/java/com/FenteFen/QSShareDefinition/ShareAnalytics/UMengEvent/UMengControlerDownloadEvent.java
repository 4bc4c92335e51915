/*
 * Builds the control_download event: the parameter map gets result and the duration as text, and
 * mDuration gets the raw value.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengControlerDownloadEvent extends UMengBaseEvent
{

	public UMengControlerDownloadEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_CONTROLER_DOWNLOAD;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
