/*
 * Builds the get_usr_inf event: result and duration are both put into the map as strings, and
 * mDuration holds the number.
 */
package com.FenteFen.QSShareDefinition.ShareAnalytics.UMengEvent;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;

public class UMengGetUsrInfEvent extends UMengBaseEvent
{

	public UMengGetUsrInfEvent(String result,long duration)
	{
		mEventName=CUmengAnalyticsModel.EVENT_GET_USER_INF;
		
		mParam.put("result", result);
		mParam.put("duration", ""+duration);
		
		mDuration=duration;
	}
}
