/*
 * Builds the connect_box event, with result and duration stored as string parameters and the
 * numeric duration kept for the getter.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengConnectBoxEvent extends UMengBaseEvent
{

	public UMengConnectBoxEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_CONNECT_BOX;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
